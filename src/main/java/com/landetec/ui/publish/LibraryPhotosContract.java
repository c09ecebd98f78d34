package com.landetec.ui.publish;

import android.database.Cursor;

import com.landetec.mvp.MvpView;

/**
 * Declares the view callback that receives the loaded image library cursor.
 */
public class LibraryPhotosContract {
    interface View extends MvpView {
        void libraryPhotosLoaded(Cursor cursor);
    }
}
