package com.landetec.ui.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by LepNetLoginModule; every get() calls the module again.
 */
public final class LepNetLoginModule_ProvideViewFactory implements Factory<LepNetLoginContract.View> {
  private final LepNetLoginModule module;

  public LepNetLoginModule_ProvideViewFactory(LepNetLoginModule module) {
    this.module = module;
  }

  @Override
  public LepNetLoginContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LepNetLoginContract.View> create(LepNetLoginModule module) {
    return new LepNetLoginModule_ProvideViewFactory(module);
  }
}
