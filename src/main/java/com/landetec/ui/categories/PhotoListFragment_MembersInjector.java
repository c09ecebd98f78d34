/*
 * Sets a PhotoListFragment's photoListPresenter field from a provider when the photo list
 * component injects the fragment.
 */
package com.landetec.ui.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoListFragment_MembersInjector implements MembersInjector<PhotoListFragment> {
  private final Provider<PhotoListPresenter> photoListPresenterProvider;

  public PhotoListFragment_MembersInjector(Provider<PhotoListPresenter> photoListPresenterProvider) {
    this.photoListPresenterProvider = photoListPresenterProvider;
  }

  public static MembersInjector<PhotoListFragment> create(
      Provider<PhotoListPresenter> photoListPresenterProvider) {
    return new PhotoListFragment_MembersInjector(photoListPresenterProvider);
  }

  @Override
  public void injectMembers(PhotoListFragment instance) {
    // A null fragment fails here with a clear message rather than on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Calls get on each injection. What comes back depends entirely on the provider given to
    // create.
    instance.photoListPresenter = photoListPresenterProvider.get();
  }
}
