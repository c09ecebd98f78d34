/*
 * Extends the support ViewPager with one flag that gates both touch interception and touch
 * handling. While the flag is false, every touch event is reported as unhandled, so dragging
 * between pages is blocked.
 */
package com.landetec.customviews;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * ViewPager whose swiping can be switched off; pages still change through setCurrentItem.
 * Swipeable until setSwipeable(false).
 */
public class NonSwipeableViewPager extends ViewPager {

    private boolean swipeable = true;

    public NonSwipeableViewPager(Context context) {
        super(context);
    }

    public NonSwipeableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSwipeable(boolean swipeable) {
        this.swipeable = swipeable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Short-circuits: when not swipeable, the superclass never sees the event, so ViewPager's
        // own drag tracking is not updated either.
        return swipeable && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return swipeable && super.onTouchEvent(ev);
    }
}
