/*
 * Fills a PublishInfoFieldsSettingsActivity's injected members: the ChromaApi field through the
 * BaseActivity injector and the presenter field from its provider. A null instance is rejected
 * with NullPointerException before anything is assigned.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PublishInfoFieldsSettingsActivity_MembersInjector
    implements MembersInjector<PublishInfoFieldsSettingsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<PublishInfoFieldsSettingsPresenter> presenterProvider;

  public PublishInfoFieldsSettingsActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<PublishInfoFieldsSettingsPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PublishInfoFieldsSettingsActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<PublishInfoFieldsSettingsPresenter> presenterProvider) {
    return new PublishInfoFieldsSettingsActivity_MembersInjector(
        chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PublishInfoFieldsSettingsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // The presenter is whatever the provider returns at call time, so injecting again may assign a
    // different presenter.
    instance.presenter = presenterProvider.get();
  }
}
