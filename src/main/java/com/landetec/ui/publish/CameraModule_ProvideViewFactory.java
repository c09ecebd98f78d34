package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by CameraModule; every get() calls the module again.
 */
public final class CameraModule_ProvideViewFactory implements Factory<CameraContract.View> {
  private final CameraModule module;

  public CameraModule_ProvideViewFactory(CameraModule module) {
    this.module = module;
  }

  @Override
  public CameraContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CameraContract.View> create(CameraModule module) {
    return new CameraModule_ProvideViewFactory(module);
  }
}
