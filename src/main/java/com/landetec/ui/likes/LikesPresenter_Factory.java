/*
 * Produces a new LikesPresenter on every get. It pulls the view and the API from their providers,
 * passes them to the constructor, then runs the members injector on the result. The factory stores
 * the providers rather than their values, so each presenter gets whatever they return at that
 * moment.
 */
package com.landetec.ui.likes;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LikesPresenter_Factory implements Factory<LikesPresenter> {
  private final MembersInjector<LikesPresenter> likesPresenterMembersInjector;
  private final Provider<LikesContract.View> viewProvider;
  private final Provider<ChromaApi> chromaApiProvider;

  public LikesPresenter_Factory(
      MembersInjector<LikesPresenter> likesPresenterMembersInjector,
      Provider<LikesContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.likesPresenterMembersInjector = likesPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public LikesPresenter get() {
    // The members injector runs after construction. The component passes a no-op one, so this
    // returns the new presenter unchanged.
    return MembersInjectors.injectMembers(
        likesPresenterMembersInjector, new LikesPresenter(viewProvider.get(), chromaApiProvider.get()));
  }

  public static Factory<LikesPresenter> create(
      MembersInjector<LikesPresenter> likesPresenterMembersInjector,
      Provider<LikesContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new LikesPresenter_Factory(
        likesPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
