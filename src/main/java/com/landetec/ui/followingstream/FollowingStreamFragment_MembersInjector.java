/*
 * Sets a FollowingStreamFragment's presenter field from its provider, calling get once per
 * injection. A null fragment throws NullPointerException before the provider is touched.
 */
package com.landetec.ui.followingstream;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class FollowingStreamFragment_MembersInjector
    implements MembersInjector<FollowingStreamFragment> {
  private final Provider<FollowingStreamPresenter> presenterProvider;

  public FollowingStreamFragment_MembersInjector(
      Provider<FollowingStreamPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FollowingStreamFragment> create(
      Provider<FollowingStreamPresenter> presenterProvider) {
    return new FollowingStreamFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FollowingStreamFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, so that field cannot be made private.
    instance.presenter = presenterProvider.get();
  }
}
