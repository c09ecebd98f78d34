/*
 * Fills the injected fields of LepNetCollectionsActivity. The base activity's ChromaApi is set
 * through the base injector first, and then the presenter is taken from its provider.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LepNetCollectionsActivity_MembersInjector 
    implements MembersInjector<LepNetCollectionsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LepNetCollectionsPresenter> presenterProvider;

  public LepNetCollectionsActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<LepNetCollectionsPresenter> presenterProvider) {    
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LepNetCollectionsActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<LepNetCollectionsPresenter> presenterProvider) {
    return new LepNetCollectionsActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LepNetCollectionsActivity instance) {
    // Rejects a null activity with a NullPointerException before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base class fields are injected before this class's own fields.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
