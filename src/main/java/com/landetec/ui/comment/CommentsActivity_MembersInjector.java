/*
 * Fills a CommentsActivity's injected fields from two providers. The ChromaApi value goes in
 * through the base activity's injector, and the presenter is assigned directly to
 * commentsPresenter.
 */
package com.landetec.ui.comment;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CommentsActivity_MembersInjector
    implements MembersInjector<CommentsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<CommentsPresenter> commentsPresenterProvider;

  public CommentsActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<CommentsPresenter> commentsPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.commentsPresenterProvider = commentsPresenterProvider;
  }

  public static MembersInjector<CommentsActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<CommentsPresenter> commentsPresenterProvider) {
    return new CommentsActivity_MembersInjector(
        chromaApiProvider, commentsPresenterProvider);
  }

  @Override
  public void injectMembers(CommentsActivity instance) {
    // A null instance fails at once, before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // get() is called on each injection, so the activity receives whatever instance the provider
    // hands out at that moment.
    instance.commentsPresenter = commentsPresenterProvider.get();
  }
}
