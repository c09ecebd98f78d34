/*
 * Supplies CategoriesCacheProvider by calling the module's provide method on each get, so each
 * call yields the instance that method builds, which in the module is a new one.
 */
package com.landetec.repo.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class CategoriesRepositoryModule_ProvideCategoriesCacheProviderFactory
    implements Factory<CategoriesCacheProvider> {
  private final CategoriesRepositoryModule module;

  public CategoriesRepositoryModule_ProvideCategoriesCacheProviderFactory(
      CategoriesRepositoryModule module) {
    this.module = module;
  }

  @Override
  public CategoriesCacheProvider get() {
    // A null from the module becomes a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideCategoriesCacheProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoriesCacheProvider> create(CategoriesRepositoryModule module) {
    return new CategoriesRepositoryModule_ProvideCategoriesCacheProviderFactory(module);
  }
}
