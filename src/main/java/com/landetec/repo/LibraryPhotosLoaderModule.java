/*
 * Dependency module that returns a new LibraryPhotosLoader, built with no arguments, on each
 * request.
 */
package com.landetec.repo;

import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.Module;
import dagger.Provides;

@Module
public class LibraryPhotosLoaderModule {

    @Provides
    LibraryPhotosLoader provideLibraryPhotosLoader() {
        return new LibraryPhotosLoader();
    }
}
