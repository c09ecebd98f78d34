/*
 * Assigns FullScreenFragment's presenter field from its provider. A null fragment is rejected with
 * a NullPointerException, and each call takes a new value from the provider.
 */
package com.landetec.ui.fullscreen;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FullScreenFragment_MembersInjector implements MembersInjector<FullScreenFragment> {
  private final Provider<FullScreenPresenter> presenterProvider;

  public FullScreenFragment_MembersInjector(Provider<FullScreenPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FullScreenFragment> create(
      Provider<FullScreenPresenter> presenterProvider) {
    return new FullScreenFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FullScreenFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
