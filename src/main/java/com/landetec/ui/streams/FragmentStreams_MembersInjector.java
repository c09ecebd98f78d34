/*
 * Sets the presenter field of a FragmentStreams instance from a Provider when Dagger injects the
 * fragment. create wraps the provider in a new injector, and injectMembers performs the
 * assignment.
 */
package com.landetec.ui.streams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FragmentStreams_MembersInjector implements MembersInjector<FragmentStreams> {
  private final Provider<FragmentStreamsPresenter> presenterProvider;

  public FragmentStreams_MembersInjector(Provider<FragmentStreamsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FragmentStreams> create(
      Provider<FragmentStreamsPresenter> presenterProvider) {
    return new FragmentStreams_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FragmentStreams instance) {
    // A null fragment is rejected with NullPointerException before the provider is asked.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection asks the provider again, so it sets whatever presenter the provider returns.
    instance.presenter = presenterProvider.get();
  }
}
