/*
 * Builds a StreamSettingsAddItemPresenter on request. get() takes the view and both API clients
 * from their providers, constructs a presenter, then runs the members injector on it before
 * returning it. create is a static shortcut to the constructor that takes the same four
 * collaborators.
 */
package com.landetec.ui.streams.streamsettings.additem;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class StreamSettingsAddItemPresenter_Factory implements Factory<StreamSettingsAddItemPresenter> {
  /**
   * Fills the presenter's injectable members after it has been constructed.
   */
  private final MembersInjector<StreamSettingsAddItemPresenter>
      streamSettingsAddItemPresenterMembersInjector;

  private final Provider<StreamSettingsAddItemContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  private final Provider<ChromaApi> chromaApiProvider;

  public StreamSettingsAddItemPresenter_Factory(
      MembersInjector<StreamSettingsAddItemPresenter>
          streamSettingsAddItemPresenterMembersInjector,
      Provider<StreamSettingsAddItemContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    this.streamSettingsAddItemPresenterMembersInjector =
        streamSettingsAddItemPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public StreamSettingsAddItemPresenter get() {
    // Each call asks every provider again and returns a new presenter, so no instance is kept
    // here. Constructor arguments come first and member injection second.
    return MembersInjectors.injectMembers(
        streamSettingsAddItemPresenterMembersInjector,
        new StreamSettingsAddItemPresenter(
            viewProvider.get(), chromaApiV2Provider.get(), chromaApiProvider.get()));
  }

  /**
   * Gives the same result as the constructor, typed as the Factory interface.
   */
  public static Factory<StreamSettingsAddItemPresenter> create(
      MembersInjector<StreamSettingsAddItemPresenter>
          streamSettingsAddItemPresenterMembersInjector,
      Provider<StreamSettingsAddItemContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    return new StreamSettingsAddItemPresenter_Factory(
        streamSettingsAddItemPresenterMembersInjector,
        viewProvider,
        chromaApiV2Provider,
        chromaApiProvider);
  }
}
