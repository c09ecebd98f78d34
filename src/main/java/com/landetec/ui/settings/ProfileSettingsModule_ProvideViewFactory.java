package com.landetec.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ProfileSettingsModule; every get() calls the module again.
 */
public final class ProfileSettingsModule_ProvideViewFactory implements Factory<ProfileSettingsContract.View> {
  private final ProfileSettingsModule module;

  public ProfileSettingsModule_ProvideViewFactory(ProfileSettingsModule module) {
    this.module = module;
  }

  @Override
  public ProfileSettingsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ProfileSettingsContract.View> create(ProfileSettingsModule module) {
    return new ProfileSettingsModule_ProvideViewFactory(module);
  }
}
