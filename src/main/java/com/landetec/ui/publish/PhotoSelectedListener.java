/*
 * Callback for a photo, identified by its Uri, being selected or unselected.
 */
package com.landetec.ui.publish;

import android.net.Uri;

public interface PhotoSelectedListener {
    void onPhotoSelected(Uri imageUrl);
    void onPhotoUnselected(Uri imageUrl);
}
