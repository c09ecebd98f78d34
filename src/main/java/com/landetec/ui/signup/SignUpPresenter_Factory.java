/*
 * Creates a SignUpPresenter from three providers and asks each one for its value on every get, so
 * each call yields a new presenter with freshly fetched dependencies. create is a static shorthand
 * for the constructor and is what the signup component uses.
 */
package com.landetec.ui.signup;

import com.landetec.network.ChromaApi;
import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SignUpPresenter_Factory implements Factory<SignUpPresenter> {
  private final Provider<SignupContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider;

  public SignUpPresenter_Factory(
      Provider<SignupContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
    this.libraryPhotosLoaderProvider = libraryPhotosLoaderProvider;
  }

  /**
   * Arguments are fetched in constructor order: view, then API, then loader.
   */
  @Override
  public SignUpPresenter get() {
    return new SignUpPresenter(
        viewProvider.get(), chromaApiProvider.get(), libraryPhotosLoaderProvider.get());
  }

  public static Factory<SignUpPresenter> create(
      Provider<SignupContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    return new SignUpPresenter_Factory(viewProvider, chromaApiProvider, libraryPhotosLoaderProvider);
  }
}
