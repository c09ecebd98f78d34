package com.landetec.ui.fullscreen;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by FullScreenModule; every get() calls the module again.
 */
public final class FullScreenModule_ProvideViewFactory implements Factory<FullScreenContract.View> {
  private final FullScreenModule module;

  public FullScreenModule_ProvideViewFactory(FullScreenModule module) {
    this.module = module;
  }

  @Override
  public FullScreenContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FullScreenContract.View> create(FullScreenModule module) {
    return new FullScreenModule_ProvideViewFactory(module);
  }
}
