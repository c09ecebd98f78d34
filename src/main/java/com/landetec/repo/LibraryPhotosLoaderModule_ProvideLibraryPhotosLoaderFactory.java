/*
 * Supplies LibraryPhotosLoader by calling the module's provide method anew on each get, so every
 * request receives whatever instance the module builds at that moment.
 */
package com.landetec.repo;

import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LibraryPhotosLoaderModule_ProvideLibraryPhotosLoaderFactory implements Factory<LibraryPhotosLoader> {
  private final LibraryPhotosLoaderModule module;

  public LibraryPhotosLoaderModule_ProvideLibraryPhotosLoaderFactory(LibraryPhotosLoaderModule module) {
    this.module = module;
  }

  @Override
  public LibraryPhotosLoader get() {
    // A null result from the module raises a NullPointerException carrying this message instead of
    // being returned.
    return Preconditions.checkNotNull(
        module.provideLibraryPhotosLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LibraryPhotosLoader> create(LibraryPhotosLoaderModule module) {
    return new LibraryPhotosLoaderModule_ProvideLibraryPhotosLoaderFactory(module);
  }
}
