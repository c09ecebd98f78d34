/*
 * Fills the activity's injected fields: the base activity's API field through the base class
 * injector, then the presenter field from its provider. A null instance throws
 * NullPointerException before any provider is used.
 */
package com.landetec.ui.streams.streamsettings.additem;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamSettingsAddItemActivity_MembersInjector
    implements MembersInjector<StreamSettingsAddItemActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<StreamSettingsAddItemPresenter> presenterProvider;

  public StreamSettingsAddItemActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<StreamSettingsAddItemPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StreamSettingsAddItemActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<StreamSettingsAddItemPresenter> presenterProvider) {
    return new StreamSettingsAddItemActivity_MembersInjector(
        chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StreamSettingsAddItemActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Asks the provider on every injection, so whether two activities share a presenter depends on
    // that provider.
    instance.presenter = presenterProvider.get();
  }
}
