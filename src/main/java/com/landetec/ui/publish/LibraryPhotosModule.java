/*
 * Puts the View given at construction into the dependency graph for LibraryPhotosPresenter's
 * injected constructor.
 */
package com.landetec.ui.publish;

import dagger.Module;
import dagger.Provides;

@Module
class LibraryPhotosModule {

    private final LibraryPhotosContract.View view;

    LibraryPhotosModule(LibraryPhotosContract.View view) {
        this.view = view;
    }

    @Provides
    LibraryPhotosContract.View provideView() {
        return view;
    }

}
