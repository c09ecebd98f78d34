/*
 * Builds FollowingStreamPresenter instances for the dependency graph. Each get() resolves the view
 * and both API clients from their providers, constructs a new presenter and passes it through the
 * members injector before returning it. create is a static shortcut to the constructor. No
 * instance is cached, so every get() yields a fresh presenter.
 */
package com.landetec.ui.followingstream;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FollowingStreamPresenter_Factory implements Factory<FollowingStreamPresenter> {
  /**
   * Applied to each new presenter after construction; MembersInjectors.injectMembers returns the
   * same instance it was given.
   */
  private final MembersInjector<FollowingStreamPresenter> followingStreamPresenterMembersInjector;

  /**
   * The providers are only stored here and are queried on each get(), not when the factory is
   * built.
   */
  private final Provider<FollowingStreamContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  private final Provider<ChromaApi> chromaApiProvider;

  public FollowingStreamPresenter_Factory(
      MembersInjector<FollowingStreamPresenter> followingStreamPresenterMembersInjector,
      Provider<FollowingStreamContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    this.followingStreamPresenterMembersInjector = followingStreamPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public FollowingStreamPresenter get() {
    // The dependencies are passed in constructor order: view, ChromaApiV2, ChromaApi.
    return MembersInjectors.injectMembers(
        followingStreamPresenterMembersInjector,
        new FollowingStreamPresenter(
            viewProvider.get(), chromaApiV2Provider.get(), chromaApiProvider.get()));
  }

  public static Factory<FollowingStreamPresenter> create(
      MembersInjector<FollowingStreamPresenter> followingStreamPresenterMembersInjector,
      Provider<FollowingStreamContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    return new FollowingStreamPresenter_Factory(
        followingStreamPresenterMembersInjector,
        viewProvider,
        chromaApiV2Provider,
        chromaApiProvider);
  }
}
