package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PhotoSelectionModule; every get() calls the module again.
 */
public final class PhotoSelectionModule_ProvideViewFactory implements Factory<PhotoSelectionContract.View> {
  private final PhotoSelectionModule module;

  public PhotoSelectionModule_ProvideViewFactory(PhotoSelectionModule module) {
    this.module = module;
  }

  @Override
  public PhotoSelectionContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PhotoSelectionContract.View> create(PhotoSelectionModule module) {
    return new PhotoSelectionModule_ProvideViewFactory(module);
  }
}
