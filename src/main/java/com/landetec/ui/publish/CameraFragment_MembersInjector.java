/*
 * Fills a CameraFragment's cameraPresenter field from a provider, asking the provider once per
 * injectMembers call.
 */
package com.landetec.ui.publish;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CameraFragment_MembersInjector implements MembersInjector<CameraFragment> {
  private final Provider<CameraPresenter> cameraPresenterProvider;

  public CameraFragment_MembersInjector(Provider<CameraPresenter> cameraPresenterProvider) {
    this.cameraPresenterProvider = cameraPresenterProvider;
  }

  public static MembersInjector<CameraFragment> create(Provider<CameraPresenter> cameraPresenterProvider) {
    return new CameraFragment_MembersInjector(cameraPresenterProvider);
  }

  /**
   * A null target fails fast with NullPointerException before the provider is touched.
   */
  @Override
  public void injectMembers(CameraFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.cameraPresenter = cameraPresenterProvider.get();
  }
}
