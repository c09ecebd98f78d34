/*
 * A video view that takes the size passed in by its parent instead of the size the base class
 * derives from the video.
 */
package com.landetec.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class FullScreenVideoView extends VideoView {
    public FullScreenVideoView(final Context context) {
        super(context);
    }

    public FullScreenVideoView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    public FullScreenVideoView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(final int widthSpec, final int heightSpec) {
        super.onMeasure(widthSpec, heightSpec);
        // Replaces the size super just measured with the values passed in, discarding its fit to
        // the video.
        setMeasuredDimension(widthSpec, heightSpec);
    }
}
