package com.landetec.ui.publish;

import android.net.Uri;
import android.provider.MediaStore;

/**
 * Shared query constants for LibraryPhotosLoader.
 */
class LibraryPhotosQuery {

    /**
     * The content URI for images on external storage.
     */
    static final Uri GALLERY_URI = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;

    // All photos are reported under a single bucket with id 0
    static final String[] ALL_IMAGE_PROJECTION = {
            MediaStore.Files.FileColumns._ID,
            "0 AS bucket_id",
            MediaStore.Files.FileColumns.DISPLAY_NAME,
            MediaStore.Files.FileColumns.DATA
    };

}
