package com.landetec.ui.publish;

import android.database.Cursor;

import com.landetec.core.BasePresenter;

import javax.inject.Inject;

/**
 * Starts photo loading and forwards each finished cursor to the View through its callbacks object.
 */
public class LibraryPhotosPresenter extends BasePresenter {

    private LibraryPhotosContract.View view;
    private LibraryPhotosLoader libraryPhotosLoader;
    /**
     * Forwards each loaded cursor straight to the View.
     */
    private LibraryPhotosLoader.Callbacks callbacks = (Cursor data) -> view.libraryPhotosLoaded(data);

    @Inject
    LibraryPhotosPresenter(LibraryPhotosContract.View view, LibraryPhotosLoader libraryPhotosLoader) {
        this.view = view;
        this.libraryPhotosLoader = libraryPhotosLoader;
    }

    public void loadLibraryPhotos() {
        // Throws unless the loader was first attached, for example with
        // getLibraryPhotosLoader().onAttach(activity, getLibraryPhotosLoaderCallback()).
        libraryPhotosLoader.loadByBucket();
    }

    public LibraryPhotosLoader getLibraryPhotosLoader() {
        return  libraryPhotosLoader;
    }

    public LibraryPhotosLoader.Callbacks getLibraryPhotosLoaderCallback() {
        return callbacks;
    }
}
