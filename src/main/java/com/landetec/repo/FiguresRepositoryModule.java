/*
 * Dependency module that builds a new FiguresRepository from the injected API client on each
 * request.
 */
package com.landetec.repo;

import com.landetec.network.ChromaApi;

import dagger.Module;
import dagger.Provides;

@Module
public class FiguresRepositoryModule {

    @Provides
    FiguresRepository providePhotosRepository(ChromaApi api) {
        return new FiguresRepository(api);
    }
}
