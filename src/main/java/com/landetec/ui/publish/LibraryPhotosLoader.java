/*
 * Loads the device's external images as a Cursor through the support LoaderManager and hands each
 * finished cursor to a Callbacks listener. onAttach must run before loadByBucket, which throws
 * IllegalStateException otherwise. Each load restarts loader 0, so an earlier query is replaced
 * rather than reused.
 */
package com.landetec.ui.publish;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.LoaderManager;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;

public class LibraryPhotosLoader implements LoaderManager.LoaderCallbacks<Cursor>{

    public interface Callbacks {
        void onMediaLoadFinished(Cursor data);
    }

    private FragmentActivity activity;
    private Callbacks callbacks;
    private String typeFilter;

    public LibraryPhotosLoader() {
        this.typeFilter = "1";
    }

    @Override
    public final Loader<Cursor> onCreateLoader(int id, Bundle args) {
        // Rows are sorted by datetaken, newest first; typeFilter is passed as the selection clause
        // with no selection arguments.
        return new CursorLoader(activity,
                LibraryPhotosQuery.GALLERY_URI,
                LibraryPhotosQuery.ALL_IMAGE_PROJECTION,
                typeFilter, null,
                "datetaken DESC");
    }

    @Override
    public final void onLoadFinished(Loader<Cursor> loader, Cursor data) {
        // With no listener attached, the finished cursor is not passed on.
        if (callbacks != null)
            callbacks.onMediaLoadFinished(data);
    }

    @Override
    public void onLoaderReset(Loader<Cursor> loader) {
        // no-op
    }

    /**
     * Both values are simply stored; this must be called before loadByBucket.
     */
    public void onAttach(FragmentActivity activity, Callbacks callbacks) {
        this.activity = activity;
        this.callbacks = callbacks;
    }

    public void loadByBucket() {
        ensureActivityAttached();
        // restartLoader discards any existing loader with id 0, so each call runs a fresh query.
        activity.getSupportLoaderManager().restartLoader(0, null, this);
    }

    private void ensureActivityAttached() {
        if (activity == null)
            throw new IllegalStateException("The FragmentActivity was not attached!");
    }

}
