package com.landetec.ui.publish;

/**
 * Dagger component contract that injects the library photos fragment's dependencies.
 */
interface LibraryPhotosComponent {
    void inject(LibraryPhotosFragment libraryPhotosFragment);
}
