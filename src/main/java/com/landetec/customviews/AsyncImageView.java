/*
 * Wraps an image view around Glide loading of images whose address is built by PrismUtils. Callers
 * chain the setter methods to store the source url, width, crop data and colours in fields, then
 * call one of the three start methods. Each start method turns that state into an address,
 * choosing a cropped or non-cropped form by whether crop info is set, and hands a request to Glide
 * with the shared listener. Fields are never reset between loads, so a reused view keeps any value
 * set for an earlier image.
 */
package com.landetec.customviews;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.models.ImageCropInfo;
import com.landetec.models.PhotoSetImage;
import com.landetec.utils.PrismUtils;

public class AsyncImageView extends AppCompatImageView {

    /**
     * Width passed to PrismUtils when building the address; 360 unless width(int) changes it.
     */
    private int width = 360;

    private String url;

    private Figure figure;

    private Category category;

    private ImageCropInfo imageCropInfo;

    /**
     * start and startPhotoset show this colour while the image loads, but only when category is
     * null.
     */
    private int dominantColor = 0;

    /**
     * Background that the listener applies once a resource is ready, replacing the loading colour.
     */
    private int loadedBackgroundColor = 0;

    private int placeHolder = -1;

    /**
     * A colour value, not a resource id: startWithColorDrawableAndCacheMemory wraps it in a
     * ColorDrawable as the placeholder.
     */
    private int placeHolderColor = -1;

    private int errorDrawable = -1;

    public AsyncImageView(Context context) {
        super(context);
        init();
    }

    public AsyncImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public AsyncImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

    }

    /**
     * Setters only record state and return this for chaining; nothing loads until a start method
     * is called.
     */
    public AsyncImageView loadUrl(String url) {
        this.url = url;
        return this;
    }

    public AsyncImageView figure(Figure figure) {
        this.figure = figure;
        return this;
    }

    public AsyncImageView category(Category category) {
        this.category = category;
        return this;
    }

    public AsyncImageView imageCropInfo(ImageCropInfo imageCropInfo) {
        this.imageCropInfo = imageCropInfo;
        return this;
    }

    public AsyncImageView width(int width) {
        this.width = width;
        return this;
    }

    public AsyncImageView dominantColor(int color) {
        dominantColor = color;
        return this;
    }

    public AsyncImageView loadedBackgroundColor(int color) {
        loadedBackgroundColor = color;
        return this;
    }

    public AsyncImageView placeholder(int placeholder) {
        this.placeHolder = placeholder;
        return this;
    }

    public AsyncImageView errorDrawable(int drawable) {
        this.errorDrawable = drawable;
        return this;
    }

    public AsyncImageView colorPlaceHolder(int color) {
        this.placeHolderColor = color;
        return this;
    }

    public void start() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (category == null) {
            this.setBackgroundColor(dominantColor);
        }

        String imageFigureUrl = "";
        // Crop info acts as the switch: with it, figure and category also shape the address;
        // without it, only url and width do.
        if (imageCropInfo != null) {
            imageFigureUrl = PrismUtils.getPrismUrl(context, figure, category, url, imageCropInfo, width);
        } else {
            imageFigureUrl = PrismUtils.getNonCroppedPrismUrl(context, url, width);
        }

        // The image is scaled to fit inside the view and cross-fades in from the placeholder; the
        // error drawable shows if loading fails.
        Glide.with(context)
                .load(imageFigureUrl)
                .apply(
                        new RequestOptions()
                        .fitCenter()
                        .placeholder(placeHolder)
                        .error(errorDrawable)
                ).transition(
                        new DrawableTransitionOptions().crossFade()
                ).listener(listener)
                .into(this);
    }

    /**
     * Same flow as start, but the cropped address is derived from the photo-set image, so figure,
     * category and the crop info's contents are not passed; imageCropInfo only needs to be
     * non-null to select that branch.
     */
    public void startPhotoset(PhotoSetImage image) {
        Context context = getContext();
        if (context == null) {
            return;
        }

        if (category == null) {
            this.setBackgroundColor(dominantColor);
        }

        String imageFigureUrl = "";
        if (imageCropInfo != null) {
            imageFigureUrl = PrismUtils.getPrismUrl(url, context, image, width);
        } else {
            imageFigureUrl = PrismUtils.getNonCroppedPrismUrl(context, url, width);
        }

        Glide.with(context)
                .load(imageFigureUrl)
                .apply(
                        new RequestOptions()
                                .fitCenter()
                                .placeholder(placeHolder)
                                .error(errorDrawable)
                ).transition(
                new DrawableTransitionOptions().crossFade()
        ).listener(listener)
                .into(this);
    }

    /**
     * Leaves the background untouched, skips any transition, and asks Glide to keep both original
     * and transformed data on disk, showing a plain colour while it loads.
     */
    public void startWithColorDrawableAndCacheMemory() {
        Context context = getContext();
        if (context == null) {
            return;
        }

        String imageFigureUrl = "";
        if (imageCropInfo != null) {
            imageFigureUrl = PrismUtils.getPrismUrl(context, figure, category, url, imageCropInfo, width);
        } else {
            imageFigureUrl = PrismUtils.getNonCroppedPrismUrl(context, url, width);
        }

        Glide.with(context)
                .load(imageFigureUrl)
                .apply(
                        new RequestOptions()
                        .fitCenter()
                        .dontAnimate()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .placeholder(new ColorDrawable(placeHolderColor))
                        .error(errorDrawable))
                .listener(listener)
                .into(this);
    }

    public void clearDrawable() {
        // Cancels any pending request for this view and releases its drawable through Glide.
        Glide.with(this).clear(this);
    }

    /**
     * Shared by every start method. Both callbacks return false, so Glide still applies the
     * resource or the error drawable itself; success also swaps the background colour, while
     * failure leaves the loading colour in place.
     */
    public RequestListener<Drawable> listener = new RequestListener<Drawable>() {
        @Override
        public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
            return false;
        }

        @Override
        public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
            setBackgroundColor(loadedBackgroundColor);
            return false;
        }
    };
}
