/*
 * Fills FullScreenActivity's injected fields: first the ChromaApi field owned by BaseActivity,
 * through that class's injector, then the presenter field. Providers are queried on every
 * injectMembers call, so each call assigns a new presenter.
 */
package com.landetec.ui.fullscreen;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenActivity_MembersInjector implements MembersInjector<FullScreenActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<FullScreenPresenter> fullScreenPresenterProvider;

  public FullScreenActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<FullScreenPresenter> fullScreenPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.fullScreenPresenterProvider = fullScreenPresenterProvider;
  }

  public static MembersInjector<FullScreenActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<FullScreenPresenter> fullScreenPresenterProvider){
    return new FullScreenActivity_MembersInjector(chromaApiProvider, fullScreenPresenterProvider);
  }

  @Override
  public void injectMembers(FullScreenActivity instance) {
    // A null target fails with a NullPointerException before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class injection runs first, then the subclass field.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.fullScreenPresenter = fullScreenPresenterProvider.get();
  }
}
