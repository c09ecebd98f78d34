/*
 * Builds StreamSettingsPresenter instances for Dagger from a view provider and an API provider,
 * then runs the given members injector over each new instance.
 */
package com.landetec.ui.streams.streamsettings;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StreamSettingsPresenter_Factory implements Factory<StreamSettingsPresenter> {
  private final MembersInjector<StreamSettingsPresenter> streamSettingsPresenterMembersInjector;

  private final Provider<StreamSettingsContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public StreamSettingsPresenter_Factory(
      MembersInjector<StreamSettingsPresenter> streamSettingsPresenterMembersInjector,
      Provider<StreamSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.streamSettingsPresenterMembersInjector = streamSettingsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public StreamSettingsPresenter get() {
    return MembersInjectors.injectMembers(
        streamSettingsPresenterMembersInjector,
        new StreamSettingsPresenter(viewProvider.get(), chromaApiProvider.get()));
  }

  /**
   * This static entry point is what the component calls, and it only stores the three arguments.
   */
  public static Factory<StreamSettingsPresenter> create(
      MembersInjector<StreamSettingsPresenter> streamSettingsPresenterMembersInjector,
      Provider<StreamSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new StreamSettingsPresenter_Factory(
        streamSettingsPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
