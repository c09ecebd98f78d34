/*
 * Fills the injected fields of a StreamSettingsActivity: the API client declared on BaseActivity,
 * set through the base class injector, and the presenter. Each call pulls a new presenter from its
 * provider.
 */
package com.landetec.ui.streams.streamsettings;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamSettingsActivity_MembersInjector
    implements MembersInjector<StreamSettingsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<StreamSettingsPresenter> presenterProvider;

  public StreamSettingsActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<StreamSettingsPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<StreamSettingsActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<StreamSettingsPresenter> presenterProvider) {
    return new StreamSettingsActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(StreamSettingsActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
