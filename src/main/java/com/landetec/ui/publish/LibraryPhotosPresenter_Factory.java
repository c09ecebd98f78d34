/*
 * Builds LibraryPhotosPresenter instances for the dependency graph from a View provider, a loader
 * provider and a members injector.
 */
package com.landetec.ui.publish;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Each get() asks both providers for a value, so repeated calls can receive new View and loader
 * instances.
 */
public final class LibraryPhotosPresenter_Factory implements Factory<LibraryPhotosPresenter> {
  private final MembersInjector<LibraryPhotosPresenter> libraryPhotosPresenterMembersInjector;

  private final Provider<LibraryPhotosContract.View> viewProvider;

  private final Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider;

  public LibraryPhotosPresenter_Factory(
      MembersInjector<LibraryPhotosPresenter> libraryPhotosPresenterMembersInjector,
      Provider<LibraryPhotosContract.View> viewProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    this.libraryPhotosPresenterMembersInjector = libraryPhotosPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.libraryPhotosLoaderProvider = libraryPhotosLoaderProvider;
  }

  @Override
  public LibraryPhotosPresenter get() {
    // The presenter is constructed first and then passed through the members injector, which
    // injects its fields and methods before it is returned.
    return MembersInjectors.injectMembers(
        libraryPhotosPresenterMembersInjector,
        new LibraryPhotosPresenter(viewProvider.get(), libraryPhotosLoaderProvider.get()));
  }

  /**
   * Only wraps the three arguments in a new factory; no provider is called until get().
   */
  public static Factory<LibraryPhotosPresenter> create(
      MembersInjector<LibraryPhotosPresenter> libraryPhotosPresenterMembersInjector,
      Provider<LibraryPhotosContract.View> viewProvider,
      Provider<LibraryPhotosLoader> libraryPhotosLoaderProvider) {
    return new LibraryPhotosPresenter_Factory(
        libraryPhotosPresenterMembersInjector, viewProvider, libraryPhotosLoaderProvider);
  }
}
