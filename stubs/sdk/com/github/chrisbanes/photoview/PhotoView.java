package com.github.chrisbanes.photoview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Stand-in for PhotoView's PhotoView: an image view the user can pinch-zoom and drag, run by a
 * PhotoViewAttacher. The view itself stays in MATRIX scale type; the scale type set in XML goes
 * to the attacher.
 */
public class PhotoView extends ImageView {

    private PhotoViewAttacher attacher;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ScaleType scaleType = getScaleType();
        attacher = new PhotoViewAttacher(this);
        setScaleType(ScaleType.MATRIX);
        attacher.setScaleType(scaleType);
    }

    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (attacher != null) {
            attacher.update();
        }
    }

    public RectF getDisplayRect() {
        return attacher.getDisplayRect();
    }

    public float getScale() {
        return attacher.getScale();
    }

    public void getDisplayMatrix(Matrix matrix) {
        matrix.set(attacher.getImageMatrix());
    }

    public void getSuppMatrix(Matrix matrix) {
        attacher.getSuppMatrix(matrix);
    }

    /** Sets the user's zoom and pan, as got from getSuppMatrix. */
    public boolean setDisplayMatrix(Matrix finalMatrix) {
        return attacher.setSuppMatrix(finalMatrix);
    }

    public void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        attacher.setOnMatrixChangeListener(listener);
    }
}
