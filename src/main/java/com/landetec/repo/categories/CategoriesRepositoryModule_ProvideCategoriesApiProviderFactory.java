/*
 * Supplies CategoriesApiProvider by asking its provider for the version-two API client on each get
 * and handing that client to the module's provide method.
 */
package com.landetec.repo.categories;

import com.landetec.network.ChromaApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesRepositoryModule_ProvideCategoriesApiProviderFactory
    implements Factory<CategoriesApiProvider> {
  private final CategoriesRepositoryModule module;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public CategoriesRepositoryModule_ProvideCategoriesApiProviderFactory(
      CategoriesRepositoryModule module, Provider<ChromaApiV2> chromaApiV2Provider) {
    this.module = module;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public CategoriesApiProvider get() {
    // Raises a NullPointerException with this message if the module returns null, rather than
    // passing null on.
    return Preconditions.checkNotNull(
        module.provideCategoriesApiProvider(chromaApiV2Provider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut that wraps the constructor; the module and client provider are kept for later
   * get calls.
   */
  public static Factory<CategoriesApiProvider> create(
      CategoriesRepositoryModule module, Provider<ChromaApiV2> chromaApiV2Provider) {
    return new CategoriesRepositoryModule_ProvideCategoriesApiProviderFactory(
        module, chromaApiV2Provider);
  }
}
