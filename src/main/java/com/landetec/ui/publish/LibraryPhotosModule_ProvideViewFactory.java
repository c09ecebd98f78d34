package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by LibraryPhotosModule; every get() calls the module again.
 */
public final class LibraryPhotosModule_ProvideViewFactory implements Factory<LibraryPhotosContract.View> {
  private final LibraryPhotosModule module;

  public LibraryPhotosModule_ProvideViewFactory(LibraryPhotosModule module) {
    this.module = module;
  }

  @Override
  public LibraryPhotosContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LibraryPhotosContract.View> create(LibraryPhotosModule module) {
    return new LibraryPhotosModule_ProvideViewFactory(module);
  }
}
