/*
 * Builds CommentsPresenter instances on demand. Each get pulls the view and both API clients from
 * their providers, constructs a new presenter, then runs the members injector over it before
 * returning it. create is a static shortcut to the constructor.
 */
package com.landetec.ui.comment;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CommentsPresenter_Factory implements Factory<CommentsPresenter> {
  /**
   * Applied to each presenter after construction. DaggerCommentsComponent passes a no-op injector
   * here.
   */
  private final MembersInjector<CommentsPresenter> commentsPresenterMembersInjector;

  private final Provider<CommentsContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public CommentsPresenter_Factory(
      MembersInjector<CommentsPresenter> commentsPresenterMembersInjector,
      Provider<CommentsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    this.commentsPresenterMembersInjector = commentsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  /**
   * Returns a new presenter on every call instead of reusing one. The providers are asked in
   * constructor order: view, ChromaApi, ChromaApiV2.
   */
  @Override
  public CommentsPresenter get() {
    return MembersInjectors.injectMembers(
        commentsPresenterMembersInjector,
        new CommentsPresenter(
            viewProvider.get(), chromaApiProvider.get(), chromaApiV2Provider.get()));
  }

  public static Factory<CommentsPresenter> create(
      MembersInjector<CommentsPresenter> commentsPresenterMembersInjector,
      Provider<CommentsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    return new CommentsPresenter_Factory(
        commentsPresenterMembersInjector, viewProvider, chromaApiProvider, chromaApiV2Provider);
  }
}
