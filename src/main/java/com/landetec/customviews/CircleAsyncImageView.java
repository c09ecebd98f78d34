/*
 * Draws the loaded image as a circle: onDraw renders the image-view content into an offscreen
 * bitmap, then paints a filled circle on the real canvas using that bitmap as a shader, optionally
 * stroking a border over it. init reads radius and border from XML attributes. The offscreen
 * canvas and its paint are rebuilt whenever the view size changes.
 */
package com.landetec.customviews;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Shader;
import android.support.v4.content.res.ResourcesCompat;
import android.util.AttributeSet;

import com.landetec.lepsnap.R;

public class CircleAsyncImageView extends AsyncImageView {
    /**
     * -1 means the radius is derived from the view size at draw time.
     */
    private int radius = -1;
    private Paint borderPaint;

    private Canvas cache;
    private Paint cachePaint;

    public CircleAsyncImageView(Context context) {
        super(context);
        init(context, null, 0);
    }

    public CircleAsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs, 0);
    }

    public CircleAsyncImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs, defStyle);
    }

    public void setRadius(int radius){
        this.radius = radius;
    }

    private void init(Context context, AttributeSet attrs, int defStyle) {
        final Resources res = getResources();
        int borderColor = -1;
        int borderWidth = 0;

        // The layout-editor preview gets a 1px dark grey border; attributes, when present, replace
        // both values.
        if (isInEditMode()) {
            borderColor = ResourcesCompat.getColor(res, R.color.dark_grey, null);
            borderWidth = 1;
        }

        if (attrs != null) {
            TypedArray arr = context.obtainStyledAttributes(attrs,
                    com.landetec.lepsnap.R.styleable.CircleAsyncImageView, defStyle, 0);
            radius = arr.getDimensionPixelSize(com.landetec.lepsnap.R.styleable.CircleAsyncImageView_civ_radius, -1);
            // A missing border colour attribute gives -1, which leaves borderPaint null so no
            // border is drawn.
            borderColor = arr.getColor(com.landetec.lepsnap.R.styleable.CircleAsyncImageView_civ_border_color, -1);
            borderWidth = arr.getDimensionPixelSize(com.landetec.lepsnap.R.styleable.CircleAsyncImageView_civ_border_width, 1);
            arr.recycle();
        }

        if (borderColor != -1) {
            borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
            borderPaint.setStyle(Paint.Style.STROKE);
            borderPaint.setStrokeWidth(borderWidth);
            borderPaint.setColor(borderColor);
        }
    }

    /**
     * Dropping cache makes onDraw allocate a fresh bitmap and shader on its next pass.
     */
    public void removeCache(){
        cache = null;
        setImageResource(R.drawable.ic_avatar);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // The bitmap is reused while the size holds, but is wiped to transparent so the previous
        // frame does not show through.
        if (cache == null || cache.getWidth() != width || cache.getHeight() != height) {
            createCache(width, height);
        } else {
            cache.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
        }

        // The image goes into the offscreen bitmap, not onto the screen; only the circle below
        // makes it visible. The background colour set by AsyncImageView is drawn outside onDraw
        // and so stays rectangular.
        super.onDraw(cache);

        // For a 200x100 view with no radius set this gives 50, and the circle is drawn at 49 so it
        // stays inside the bounds.
        float radius = this.radius == -1 ?
                (Math.min(width, height) * 0.5f): this.radius;
        canvas.drawCircle(width * 0.5f, height * 0.5f,
                radius - 1, cachePaint);

        if (borderPaint != null) {
            canvas.drawCircle(width * 0.5f, height * 0.5f,
                    radius - 1, borderPaint);
        }
    }

    private void createCache(int width, int height) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        cache = new Canvas();
        cache.setBitmap(bitmap);

        cachePaint = new Paint();
        cachePaint.setAntiAlias(true);
        cachePaint.setStyle(Paint.Style.FILL);
        // The shader samples the same bitmap that super.onDraw writes into, so one allocation
        // serves both; CLAMP repeats edge pixels beyond the bitmap.
        cachePaint.setShader(new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
    }
}
