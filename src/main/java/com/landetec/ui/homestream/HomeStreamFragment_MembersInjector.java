/*
 * Dagger members injector that sets HomeStreamFragment.presenter from a provider each time
 * injectMembers runs on a non-null fragment.
 */
package com.landetec.ui.homestream;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HomeStreamFragment_MembersInjector implements
    MembersInjector<HomeStreamFragment> {
  private final Provider<HomeStreamPresenter> presenterProvider;

  public HomeStreamFragment_MembersInjector(Provider<HomeStreamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<HomeStreamFragment> create(
      Provider<HomeStreamPresenter> presenterProvider) {
    return new HomeStreamFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(HomeStreamFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // One get() call per injection; whether that returns a fresh presenter depends on the provider
    // passed in.
    instance.presenter = presenterProvider.get();
  }
}
