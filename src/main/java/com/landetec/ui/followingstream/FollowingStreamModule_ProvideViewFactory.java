package com.landetec.ui.followingstream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by FollowingStreamModule; every get() calls the module again.
 */
public final class FollowingStreamModule_ProvideViewFactory implements Factory<FollowingStreamContract.View> {
  private final FollowingStreamModule module;

  public FollowingStreamModule_ProvideViewFactory(FollowingStreamModule module) {
    this.module = module;
  }

  @Override
  public FollowingStreamContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FollowingStreamContract.View> create(FollowingStreamModule module) {
    return new FollowingStreamModule_ProvideViewFactory(module);
  }
}
