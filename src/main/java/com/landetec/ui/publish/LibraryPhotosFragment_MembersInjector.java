/*
 * Sets the fragment's presenter field from a provider, calling the provider once for each
 * injection.
 */
package com.landetec.ui.publish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LibraryPhotosFragment_MembersInjector implements MembersInjector<LibraryPhotosFragment> {
  private final Provider<LibraryPhotosPresenter> libraryPhotosPresenterProvider;

  public LibraryPhotosFragment_MembersInjector(
      Provider<LibraryPhotosPresenter> libraryPhotosPresenterProvider) {
    this.libraryPhotosPresenterProvider = libraryPhotosPresenterProvider;
  }

  public static MembersInjector<LibraryPhotosFragment> create(
      Provider<LibraryPhotosPresenter> libraryPhotosPresenterProvider) {
    return new LibraryPhotosFragment_MembersInjector(libraryPhotosPresenterProvider);
  }

  @Override
  public void injectMembers(LibraryPhotosFragment instance) {
    // A null fragment throws NullPointerException before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.libraryPhotosPresenter = libraryPhotosPresenterProvider.get();
  }
}
