package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PhotoCropModule; every get() calls the module again.
 */
public final class PhotoCropModule_ProvideViewFactory implements Factory<PhotoCropContract.View> {
  private final PhotoCropModule module;

  public PhotoCropModule_ProvideViewFactory(PhotoCropModule module) {
    this.module = module;
  }

  @Override
  public PhotoCropContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoCropContract.View> create(PhotoCropModule module) {
    return new PhotoCropModule_ProvideViewFactory(module);
  }
}
