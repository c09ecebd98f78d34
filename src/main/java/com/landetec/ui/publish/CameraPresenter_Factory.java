/*
 * Builds a new CameraPresenter on every get call, using the view and context taken from their
 * providers. It then runs the presenter's members injector on the new instance before returning
 * it. create is a static shorthand for the constructor.
 */
package com.landetec.ui.publish;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CameraPresenter_Factory implements Factory<CameraPresenter> {
  private final MembersInjector<CameraPresenter> cameraPresenterMembersInjector;
  private final Provider<CameraContract.View> viewProvider;
  private final Provider<Context> contextProvider;

  public CameraPresenter_Factory(
      MembersInjector<CameraPresenter> cameraPresenterMembersInjector,
      Provider<CameraContract.View> viewProvider,
      Provider<Context> contextProvider) {
    this.cameraPresenterMembersInjector = cameraPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public CameraPresenter get() {
    // injectMembers fills any injectable fields and returns the same presenter, so the constructed
    // object is what get returns; nothing is cached between calls.
    return MembersInjectors.injectMembers(
        cameraPresenterMembersInjector, new CameraPresenter(viewProvider.get(), contextProvider.get()));
  }

  public static Factory<CameraPresenter> create(
      MembersInjector<CameraPresenter> cameraPresenterMembersInjector,
      Provider<CameraContract.View> viewProvider,
      Provider<Context> contextProvider) {
    return new CameraPresenter_Factory(cameraPresenterMembersInjector, viewProvider, contextProvider);
  }
}
