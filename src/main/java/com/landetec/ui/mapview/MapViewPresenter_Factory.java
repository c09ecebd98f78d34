/*
 * Builds MapViewPresenter instances for Dagger. Each get() pulls a view and an API client from the
 * providers, constructs the presenter with them, and runs the members injector on it before
 * returning it.
 */
package com.landetec.ui.mapview;

import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class MapViewPresenter_Factory implements Factory<MapViewPresenter> {
  private final MembersInjector<MapViewPresenter> mapViewPresenterMembersInjector;

  private final Provider<MapViewContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public MapViewPresenter_Factory(
      MembersInjector<MapViewPresenter> mapViewPresenterMembersInjector,
      Provider<MapViewContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    this.mapViewPresenterMembersInjector = mapViewPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public MapViewPresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same instance, so
    // field injection happens after construction.
    return MembersInjectors.injectMembers(
        mapViewPresenterMembersInjector,
        new MapViewPresenter(viewProvider.get(), chromaApiV2Provider.get()));
  }

  /**
   * Components use this static entry point; it only stores the three providers and does no work
   * until get() is called.
   */
  public static Factory<MapViewPresenter> create(
      MembersInjector<MapViewPresenter> mapViewPresenterMembersInjector,
      Provider<MapViewContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    return new MapViewPresenter_Factory(
        mapViewPresenterMembersInjector, viewProvider, chromaApiV2Provider);
  }
}
