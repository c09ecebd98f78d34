package com.github.chrisbanes.photoview;

import android.graphics.RectF;

/** Stand-in for PhotoView's OnMatrixChangedListener: told the image's display rect on each change. */
public interface OnMatrixChangedListener {
    void onMatrixChanged(RectF rect);
}
