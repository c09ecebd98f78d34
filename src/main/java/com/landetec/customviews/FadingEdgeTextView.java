/*
 * A text view whose right fading edge is all or nothing: any positive strength the base class
 * reports becomes full strength 1, and zero stays zero.
 */
package com.landetec.customviews;

import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

public class FadingEdgeTextView extends AppCompatTextView {
    public FadingEdgeTextView(Context context) {
        super(context);
    }

    public FadingEdgeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FadingEdgeTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected float getRightFadingEdgeStrength() {
        return super.getRightFadingEdgeStrength() > 0 ? 1 : 0;
    }
}
