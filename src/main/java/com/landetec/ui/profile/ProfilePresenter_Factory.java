/*
 * Builds ProfilePresenter instances on request: each get call takes a fresh value from each of the
 * four providers, constructs the presenter with them, and then runs the members injector on it
 * before returning it. create is a static shortcut to the constructor.
 */
package com.landetec.ui.profile;

import com.landetec.network.ChromaApi;
import com.landetec.repo.FiguresApiProvider;
import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ProfilePresenter_Factory implements Factory<ProfilePresenter> {
  private final MembersInjector<ProfilePresenter> profilePresenterMembersInjector;

  private final Provider<ProfileContract.View> viewProvider;

  private final Provider<FiguresApiProvider> figuresApiProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider;

  public ProfilePresenter_Factory(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContract.View> viewProvider,
      Provider<FiguresApiProvider> figuresApiProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    this.profilePresenterMembersInjector = profilePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.figuresApiProvider = figuresApiProvider;
    this.chromaApiProvider = chromaApiProvider;
    this.libraryPhotosLoaderProvider = libraryPhotosLoaderProvider;
  }

  @Override
  public ProfilePresenter get() {
    // injectMembers runs the injector on the new presenter and returns that same instance, so
    // members are injected after the constructor has set the view and data sources.
    return MembersInjectors.injectMembers(
        profilePresenterMembersInjector,
        new ProfilePresenter(
            viewProvider.get(),
            figuresApiProvider.get(),
            chromaApiProvider.get(),
            libraryPhotosLoaderProvider.get()));
  }

  /**
   * Nothing is taken from the providers until get is called.
   */
  public static Factory<ProfilePresenter> create(
      MembersInjector<ProfilePresenter> profilePresenterMembersInjector,
      Provider<ProfileContract.View> viewProvider,
      Provider<FiguresApiProvider> figuresApiProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    return new ProfilePresenter_Factory(profilePresenterMembersInjector, viewProvider, figuresApiProvider, chromaApiProvider, libraryPhotosLoaderProvider);
  }
}
