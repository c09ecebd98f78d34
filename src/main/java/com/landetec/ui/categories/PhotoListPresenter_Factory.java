/*
 * Creates a PhotoListPresenter on each get from the current view and FiguresApiProvider, then runs
 * the given members injector on it.
 */
package com.landetec.ui.categories;

import com.landetec.repo.FiguresApiProvider;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoListPresenter_Factory implements Factory<PhotoListPresenter> {
  private final MembersInjector<PhotoListPresenter> photoListPresenterMembersInjector;

  private final Provider<PhotoListContract.View> viewProvider;

  private final Provider<FiguresApiProvider> figuresApiProvider;

  public PhotoListPresenter_Factory(
      MembersInjector<PhotoListPresenter> photoListPresenterMembersInjector,
      Provider<PhotoListContract.View> viewProvider,
      Provider<FiguresApiProvider> figuresApiProvider) {
    this.photoListPresenterMembersInjector = photoListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.figuresApiProvider = figuresApiProvider;
  }

  @Override
  public PhotoListPresenter get() {
    // Both providers are asked anew on every get. With the no-op injector passed in by
    // DaggerPhotoListComponent, the injection step leaves the presenter unchanged.
    return MembersInjectors.injectMembers(
        photoListPresenterMembersInjector,
        new PhotoListPresenter(viewProvider.get(), figuresApiProvider.get()));
  }

  /**
   * Static entry point used by DaggerPhotoListComponent. It only wraps the three arguments in a
   * new factory.
   */
  public static Factory<PhotoListPresenter> create(
      MembersInjector<PhotoListPresenter> photoListPresenterMembersInjector,
      Provider<PhotoListContract.View> viewProvider,
      Provider<FiguresApiProvider> figuresApiProvider) {
    return new PhotoListPresenter_Factory(
        photoListPresenterMembersInjector, viewProvider, figuresApiProvider);
  }
}
