package com.landetec.ui.profile;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ProfileModule; every get() calls the module again.
 */
public final class ProfileModule_ProvideViewFactory implements Factory<ProfileContract.View> {
  private final ProfileModule module;

  public ProfileModule_ProvideViewFactory(ProfileModule module) {
    this.module = module;
  }

  @Override
  public ProfileContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileContract.View> create(ProfileModule module) {
    return new ProfileModule_ProvideViewFactory(module);
  }
}
