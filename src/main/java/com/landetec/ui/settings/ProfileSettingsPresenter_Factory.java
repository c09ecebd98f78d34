package com.landetec.ui.settings;

import com.landetec.network.ChromaApi;
import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a ProfileSettingsPresenter for Dagger from the view, ChromaApi and library loader
 * providers.
 */
public final class ProfileSettingsPresenter_Factory implements Factory<ProfileSettingsPresenter> {
  private final MembersInjector<ProfileSettingsPresenter> profileSettingsPresenterMembersInjector;

  private final Provider<ProfileSettingsContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider;

  public ProfileSettingsPresenter_Factory(
      MembersInjector<ProfileSettingsPresenter> profileSettingsPresenterMembersInjector,
      Provider<ProfileSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    this.profileSettingsPresenterMembersInjector = profileSettingsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
    this.libraryPhotosLoaderProvider = libraryPhotosLoaderProvider;
  }

  /**
   * Each call constructs a new presenter, asking every provider afresh. It then runs member
   * injection on that presenter before returning it.
   */
  @Override
  public ProfileSettingsPresenter get() {
    return MembersInjectors.injectMembers(
        profileSettingsPresenterMembersInjector,
        new ProfileSettingsPresenter(viewProvider.get(), chromaApiProvider.get(), libraryPhotosLoaderProvider.get()));
  }

  /**
   * Static entry point that only stores the four arguments in a new factory.
   */
  public static Factory<ProfileSettingsPresenter> create(
      MembersInjector<ProfileSettingsPresenter> profileSettingsPresenterMembersInjector,
      Provider<ProfileSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    return new ProfileSettingsPresenter_Factory(
        profileSettingsPresenterMembersInjector, viewProvider, chromaApiProvider, libraryPhotosLoaderProvider);
  }
}
