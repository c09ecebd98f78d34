package com.landetec.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by InatLoginModule; every get() calls the module again.
 */
public final class InatLoginModule_ProvideViewFactory implements Factory<InatLoginContract.View> {
  private final InatLoginModule module;

  public InatLoginModule_ProvideViewFactory(InatLoginModule module) {
    this.module = module;
  }

  @Override
  public InatLoginContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<InatLoginContract.View> create(InatLoginModule module) {
    return new InatLoginModule_ProvideViewFactory(module);
  }
}
