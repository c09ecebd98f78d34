/*
 * Supplies CategoriesRepository by pulling an API provider and a cache provider from their own
 * providers on each get and passing both, in that order, to the module.
 */
package com.landetec.repo.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CategoriesRepositoryModule_ProvidePhotosRepositoryFactory
    implements Factory<CategoriesRepository> {
  private final CategoriesRepositoryModule module;

  private final Provider<CategoriesApiProvider> apiProvider;

  private final Provider<CategoriesCacheProvider> cacheProvider;

  public CategoriesRepositoryModule_ProvidePhotosRepositoryFactory(
      CategoriesRepositoryModule module,
      Provider<CategoriesApiProvider> apiProvider,
      Provider<CategoriesCacheProvider> cacheProvider) {
    this.module = module;
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public CategoriesRepository get() {
    // Both dependency providers are queried on every call, and a null repository from the module
    // turns into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.providePhotosRepository(apiProvider.get(), cacheProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only wraps the constructor, keeping the module and both providers for later get calls.
   */
  public static Factory<CategoriesRepository> create(
      CategoriesRepositoryModule module,
      Provider<CategoriesApiProvider> apiProvider,
      Provider<CategoriesCacheProvider> cacheProvider) {
    return new CategoriesRepositoryModule_ProvidePhotosRepositoryFactory(
        module, apiProvider, cacheProvider);
  }
}
