package com.landetec.customviews;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.github.chrisbanes.photoview.PhotoViewAttacher;

/**
 * Image view whose zoom, pan and scale type are handled by a PhotoViewAttacher, while the view
 * itself always stays in MATRIX mode.
 */
public class ZoomableAsyncImageView extends AsyncImageView {
    private PhotoViewAttacher attacher;
    /**
     * Holds a scale type set before the attacher exists, such as one applied during the superclass
     * constructor.
     */
    private ScaleType pendingScaleType;
    public ZoomableAsyncImageView(Context context) {
        super(context);
        init();
    }

    private void init() {
        attacher = new PhotoViewAttacher(this);

        //We always pose as a Matrix scale type, though we can change to another scale type
        //via the attacher
        super.setScaleType(ScaleType.MATRIX);

        //apply the previously applied scale type
        if (pendingScaleType != null) {
            setScaleType(pendingScaleType);
            pendingScaleType = null;
        }
    }

    /**
     * Get the current {@link com.github.chrisbanes.photoview.PhotoViewAttacher} for this view. Be wary of holding on to references to this
     * attacher, as it has a reference to this view, which, if a reference is held in the
     * wrong place, can cause memory leaks.
     *
     * @return the attacher.
     */
    public PhotoViewAttacher getAttacher() {
        return attacher;
    }

    @Override
    public ScaleType getScaleType() {
        return attacher.getScaleType();
    }

    @Override
    public Matrix getImageMatrix() {
        return attacher.getImageMatrix();
    }

    /**
     * Click listeners go to the attacher, because it handles the touch events that would otherwise
     * reach the view.
     */
    public void setOnLongClickListener(OnLongClickListener l) {
        attacher.setOnLongClickListener(l);
    }

    public void setOnClickListener(OnClickListener l) {
        attacher.setOnClickListener(l);
    }

    @Override
    public void setScaleType(ScaleType scaleType) {
        if (attacher == null) {
            pendingScaleType = scaleType;
        } else {
            attacher.setScaleType(scaleType);
        }
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        // setImageBitmap calls through to this method
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageResource(int resId) {
        super.setImageResource(resId);
        if (attacher != null) {
            attacher.update();
        }
    }

    @Override
    public void setImageURI(Uri uri) {
        super.setImageURI(uri);
        if (attacher != null) {
            attacher.update();
        }
    }

    /**
     * A changed frame means new bounds, so the attacher recomputes its matrix to fit them.
     */
    @Override
    protected boolean setFrame(int l, int t, int r, int b) {
        boolean changed = super.setFrame(l, t, r, b);
        if (changed) {
            attacher.update();
        }
        return changed;
    }
}
