/*
 * Touches go first to the scale detector and, while no pinch is in progress, to the gesture
 * detector; both write only into suppMatrix and then call apply(). apply() multiplies baseMatrix
 * by suppMatrix, shifts suppMatrix back inside the padded view, and sends the result to the view
 * and the listener. update() rebuilds baseMatrix and clears the zoom whenever the view's size or
 * the scale type changes.
 */
package com.github.chrisbanes.photoview;

import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

/**
 * Stand-in for PhotoView's PhotoViewAttacher: zooms (pinch, 1x to 3x) and drags the image of an
 * ImageView in MATRIX scale type. The shown matrix is the base fit of the drawable for the chosen
 * scale type, followed by the user's zoom and pan (the supp matrix), kept inside the view's edges.
 * Taps and long presses go to the click listeners set here.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

    private static final float MAX_SCALE = 3f;

    private final ImageView imageView;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix suppMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    private final GestureDetector gestureDetector;
    private final ScaleGestureDetector scaleGestureDetector;
    private ScaleType scaleType = ScaleType.FIT_CENTER;
    private OnMatrixChangedListener matrixChangeListener;
    private View.OnClickListener onClickListener;
    private View.OnLongClickListener onLongClickListener;

    public PhotoViewAttacher(ImageView imageView) {
        this.imageView = imageView;
        imageView.setOnTouchListener(this);
        imageView.addOnLayoutChangeListener((v, l, t, r, b, ol, ot, or, ob) -> {
            if (r - l != or - ol || b - t != ob - ot) {
                update();
            }
        });
        // Only dragging, a single tap and a long press are handled here; unlike PhotoView, a
        // double tap does not zoom and a fling does not keep the image moving.
        gestureDetector = new GestureDetector(imageView.getContext(), new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                suppMatrix.postTranslate(-distanceX, -distanceY);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                if (onClickListener != null) {
                    onClickListener.onClick(PhotoViewAttacher.this.imageView);
                }
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                if (onLongClickListener != null) {
                    onLongClickListener.onLongClick(PhotoViewAttacher.this.imageView);
                }
            }
        });
        scaleGestureDetector = new ScaleGestureDetector(imageView.getContext(),
                new ScaleGestureDetector.SimpleOnScaleGestureListener() {
                    @Override
                    public boolean onScale(ScaleGestureDetector detector) {
                        float scale = getScale();
                        float factor = Math.max(1f / scale, Math.min(MAX_SCALE / scale, detector.getScaleFactor()));
                        suppMatrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                        apply();
                        return true;
                    }
                });
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (imageView.getDrawable() == null) {
            return false;
        }
        scaleGestureDetector.onTouchEvent(event);
        if (!scaleGestureDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        return true;
    }

    public ScaleType getScaleType() {
        return scaleType;
    }

    /** MATRIX is the view's own type, not a way of fitting, so it is ignored here. */
    public void setScaleType(ScaleType scaleType) {
        // Unlike PhotoView, which throws IllegalStateException for MATRIX, this stub keeps the
        // previous scale type without any error.
        if (scaleType != ScaleType.MATRIX && scaleType != this.scaleType) {
            this.scaleType = scaleType;
            update();
        }
    }

    /** The shown matrix: base fit, then the user's zoom and pan. */
    public Matrix getImageMatrix() {
        return drawMatrix;
    }

    /** The drawable's bounds as shown, or null with no drawable. */
    public RectF getDisplayRect() {
        Drawable drawable = imageView.getDrawable();
        if (drawable == null) {
            return null;
        }
        RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
        drawMatrix.mapRect(rect);
        return rect;
    }

    /** The user's zoom, 1 when not zoomed. */
    public float getScale() {
        float[] values = new float[9];
        suppMatrix.getValues(values);
        return (float) Math.hypot(values[Matrix.MSCALE_X], values[Matrix.MSKEW_Y]);
    }

    void getSuppMatrix(Matrix matrix) {
        matrix.set(suppMatrix);
    }

    /**
     * Unlike PhotoView's setDisplayMatrix, this neither rejects a null matrix nor returns false
     * when there is no drawable; it always returns true.
     */
    boolean setSuppMatrix(Matrix matrix) {
        suppMatrix.set(matrix);
        apply();
        return true;
    }

    void setOnMatrixChangeListener(OnMatrixChangedListener listener) {
        matrixChangeListener = listener;
    }

    public void setOnClickListener(View.OnClickListener listener) {
        onClickListener = listener;
    }

    public void setOnLongClickListener(View.OnLongClickListener listener) {
        onLongClickListener = listener;
    }

    /** Fits the (new) drawable into the view again and drops the user's zoom and pan. */
    public void update() {
        Drawable drawable = imageView.getDrawable();
        float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
        float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF drawableRect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF viewRect = new RectF(0, 0, viewWidth, viewHeight);
            float widthScale = viewWidth / drawableRect.width();
            float heightScale = viewHeight / drawableRect.height();
            switch (scaleType) {
                case CENTER:
                    baseMatrix.postTranslate((viewWidth - drawableRect.width()) / 2, (viewHeight - drawableRect.height()) / 2);
                    break;
                case CENTER_CROP:
                    float crop = Math.max(widthScale, heightScale);
                    baseMatrix.postScale(crop, crop);
                    baseMatrix.postTranslate((viewWidth - drawableRect.width() * crop) / 2,
                            (viewHeight - drawableRect.height() * crop) / 2);
                    break;
                case CENTER_INSIDE:
                    float inside = Math.min(1f, Math.min(widthScale, heightScale));
                    baseMatrix.postScale(inside, inside);
                    baseMatrix.postTranslate((viewWidth - drawableRect.width() * inside) / 2,
                            (viewHeight - drawableRect.height() * inside) / 2);
                    break;
                case FIT_START:
                    baseMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.START);
                    break;
                case FIT_END:
                    baseMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.END);
                    break;
                case FIT_XY:
                    baseMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.FILL);
                    break;
                default:
                    baseMatrix.setRectToRect(drawableRect, viewRect, Matrix.ScaleToFit.CENTER);
                    break;
            }
        }
        suppMatrix.reset();
        apply();
    }

    /** Keeps the image inside the view's edges, shows the matrix and reports the change. */
    private void apply() {
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(suppMatrix);
        RectF rect = getDisplayRect();
        if (rect != null) {
            float viewWidth = imageView.getWidth() - imageView.getPaddingLeft() - imageView.getPaddingRight();
            float viewHeight = imageView.getHeight() - imageView.getPaddingTop() - imageView.getPaddingBottom();
            suppMatrix.postTranslate(edgeShift(rect.left, rect.right, viewWidth),
                    edgeShift(rect.top, rect.bottom, viewHeight));
            drawMatrix.set(baseMatrix);
            drawMatrix.postConcat(suppMatrix);
        }
        imageView.setImageMatrix(drawMatrix);
        if (matrixChangeListener != null && rect != null) {
            matrixChangeListener.onMatrixChanged(getDisplayRect());
        }
    }

    /** How far to move an image spanning start..end so it stays within a view side of this size. */
    private static float edgeShift(float start, float end, float size) {
        // A side that fits inside the view is always centred here, whereas PhotoView aligns it to
        // the start under FIT_START and to the end under FIT_END.
        if (end - start <= size) {
            return (size - (end - start)) / 2 - start;
        }
        if (start > 0) {
            return -start;
        }
        return end < size ? size - end : 0;
    }
}
