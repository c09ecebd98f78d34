/*
 * Injects PublishInfoFieldsActivity's dependencies for Dagger: the API client goes through the
 * base activity's injector, and the presenter comes from its Provider. Each injectMembers call
 * takes a new get() from the presenter provider, so whether instances are shared depends on that
 * provider.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishInfoFieldsActivity_MembersInjector
    implements MembersInjector<PublishInfoFieldsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<PublishInfoFieldsPresenter> publishInfoFieldsPresenterProvider;

  public PublishInfoFieldsActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<PublishInfoFieldsPresenter> publishInfoFieldsPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.publishInfoFieldsPresenterProvider = publishInfoFieldsPresenterProvider;
  }

  public static MembersInjector<PublishInfoFieldsActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<PublishInfoFieldsPresenter> publishInfoFieldsPresenterProvider) {
    return new PublishInfoFieldsActivity_MembersInjector(
        chromaApiProvider, publishInfoFieldsPresenterProvider);
  }

  @Override
  public void injectMembers(PublishInfoFieldsActivity instance) {
    if (instance == null) {
      // A null target is rejected before any field is written.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class members are injected first, then this class's own field.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.publishInfoFieldsPresenter = publishInfoFieldsPresenterProvider.get();
  }
}
