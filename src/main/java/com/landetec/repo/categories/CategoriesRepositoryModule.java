/*
 * Dependency module wiring the categories layer: it builds a fresh cache provider and API
 * provider, and assembles the repository from whichever instances of those two the container
 * passes in.
 */
package com.landetec.repo.categories;

import com.landetec.network.ChromaApiV2;

import dagger.Module;
import dagger.Provides;

@Module
public class CategoriesRepositoryModule {

    @Provides
    CategoriesCacheProvider provideCategoriesCacheProvider() {
        return new CategoriesCacheProvider();
    }

    @Provides
    CategoriesApiProvider provideCategoriesApiProvider(ChromaApiV2 apiV2) {
        return new CategoriesApiProvider(apiV2);
    }

    @Provides
    CategoriesRepository providePhotosRepository(CategoriesApiProvider apiProvider, CategoriesCacheProvider cacheProvider) {
        return new CategoriesRepository(apiProvider, cacheProvider);
    }
}
