/*
 * Fills PhotoSelectionActivity's injected members from two providers: first the ChromaApi field
 * through BaseActivity_MembersInjector, then photoSelectionPresenter. Each value is taken with a
 * provider get() at injection time, and create is a static factory for the same object.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoSelectionActivity_MembersInjector
    implements MembersInjector<PhotoSelectionActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<PhotoSelectionPresenter> photoSelectionPresenterProvider;

  public PhotoSelectionActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<PhotoSelectionPresenter> photoSelectionPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.photoSelectionPresenterProvider = photoSelectionPresenterProvider;
  }

  public static MembersInjector<PhotoSelectionActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<PhotoSelectionPresenter> photoSelectionPresenterProvider) {
    return new PhotoSelectionActivity_MembersInjector(
        chromaApiProvider, photoSelectionPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoSelectionActivity instance) {
    // Injecting into null fails at once with a NullPointerException, before any provider is used.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.photoSelectionPresenter = photoSelectionPresenterProvider.get();
  }
}
