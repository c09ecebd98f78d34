/*
 * Fills a CvSuggestionsActivity's injected members. The ChromaApi is set through the base
 * activity's injector, then the presenter comes from its provider. Passing a null instance throws
 * NullPointerException before any provider is touched.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CvSuggestionsActivity_MembersInjector implements MembersInjector<CvSuggestionsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<CvSuggestionsPresenter> presenterProvider;

  public CvSuggestionsActivity_MembersInjector(Provider<ChromaApi> chromaApiProvider, Provider<CvSuggestionsPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CvSuggestionsActivity> create(Provider<ChromaApi> chromaApiProvider, Provider<CvSuggestionsPresenter> presenterProvider) {
    return new CvSuggestionsActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CvSuggestionsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected before the activity's own field.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // This direct field assignment requires presenter to be non-private in the activity.
    instance.presenter = presenterProvider.get();
  }
}
