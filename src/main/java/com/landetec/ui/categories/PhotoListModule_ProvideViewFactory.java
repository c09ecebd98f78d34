package com.landetec.ui.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PhotoListModule; every get() calls the module again.
 */
public final class PhotoListModule_ProvideViewFactory implements Factory<PhotoListContract.View> {
  private final PhotoListModule module;

  public PhotoListModule_ProvideViewFactory(PhotoListModule module) {
    this.module = module;
  }

  @Override
  public PhotoListContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoListContract.View> create(PhotoListModule module) {
    return new PhotoListModule_ProvideViewFactory(module);
  }
}
