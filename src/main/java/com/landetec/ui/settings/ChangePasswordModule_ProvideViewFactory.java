package com.landetec.ui.settings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ChangePasswordModule; every get() calls the module again.
 */
public final class ChangePasswordModule_ProvideViewFactory implements Factory<ChangePasswordContract.View> {
  private final ChangePasswordModule module;

  public ChangePasswordModule_ProvideViewFactory(ChangePasswordModule module) {
    this.module = module;
  }

  @Override
  public ChangePasswordContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ChangePasswordContract.View> create(ChangePasswordModule module) {
    return new ChangePasswordModule_ProvideViewFactory(module);
  }
}
