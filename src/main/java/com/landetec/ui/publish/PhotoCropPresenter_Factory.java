/*
 * Creates PhotoCropPresenter instances for Dagger. Each get() builds a new presenter from the
 * current view and Context providers, then passes it through the members injector before returning
 * it.
 */
package com.landetec.ui.publish;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoCropPresenter_Factory implements Factory<PhotoCropPresenter> {
  private final MembersInjector<PhotoCropPresenter> photoCropPresenterMembersInjector;

  private final Provider<PhotoCropContract.View> viewProvider;

  private final Provider<Context> appContextProvider;

  public PhotoCropPresenter_Factory(
      MembersInjector<PhotoCropPresenter> photoCropPresenterMembersInjector,
      Provider<PhotoCropContract.View> viewProvider,
      Provider<Context> appContextProvider) {
    this.photoCropPresenterMembersInjector = photoCropPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PhotoCropPresenter get() {
    // Construction comes first and member injection second, so injected fields are set after the
    // constructor has stored the view and context.
    return MembersInjectors.injectMembers(
        photoCropPresenterMembersInjector,
        new PhotoCropPresenter(viewProvider.get(), appContextProvider.get()));
  }

  /**
   * Static entry point that returns the same factory the constructor would build from these three
   * arguments.
   */
  public static Factory<PhotoCropPresenter> create(
      MembersInjector<PhotoCropPresenter> photoCropPresenterMembersInjector,
      Provider<PhotoCropContract.View> viewProvider,
      Provider<Context> appContextProvider) {
    return new PhotoCropPresenter_Factory(
        photoCropPresenterMembersInjector, viewProvider, appContextProvider);
  }
}
