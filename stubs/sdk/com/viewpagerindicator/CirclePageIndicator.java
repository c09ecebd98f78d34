package com.viewpagerindicator;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Stand-in for ViewPagerIndicator's CirclePageIndicator: instead of dots it shows the pager's
 * position as text, such as "2 / 5", updated as pages change.
 */
public class CirclePageIndicator extends TextView implements PageIndicator {

    public CirclePageIndicator(Context context) {
        this(context, null);
    }

    public CirclePageIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * A pager without an adapter is accepted and shown with a count of 0, where ViewPagerIndicator
     * throws IllegalStateException.
     */
    @Override
    public void setViewPager(ViewPager viewPager) {
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                show(viewPager, position);
            }
        });
        show(viewPager, viewPager.getCurrentItem());
    }

    private void show(ViewPager viewPager, int position) {
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        setText((position + 1) + " / " + count);
    }
}
