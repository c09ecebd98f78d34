/*
 * Fills a LikesActivity's injected fields. The API field declared on the base activity is set
 * through the base class's injector, then the presenter field is set from its provider.
 */
package com.landetec.ui.likes;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LikesActivity_MembersInjector implements MembersInjector<LikesActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LikesPresenter> likesPresenterProvider;

  public LikesActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<LikesPresenter> likesPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.likesPresenterProvider = likesPresenterProvider;
  }

  public static MembersInjector<LikesActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<LikesPresenter> likesPresenterProvider) {
    return new LikesActivity_MembersInjector(chromaApiProvider, likesPresenterProvider);
  }

  @Override
  public void injectMembers(LikesActivity instance) {
    // A null activity is rejected up front, so the failure names its cause instead of surfacing
    // inside the base injector.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.likesPresenter = likesPresenterProvider.get();
  }
}
