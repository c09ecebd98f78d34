/*
 * Measures a frame layout as a square by rewriting the incoming measure specs before the parent
 * class measures its children.
 */
package com.landetec.customviews;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SquareFrameLayout extends FrameLayout {
    public SquareFrameLayout(Context context) {
        super(context);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Both sizes 0 (as when both specs carry no size): children are measured normally first,
        // then the square takes the smaller measured side, e.g. 120x80 becomes 80x80.
        if(width==0&&height==0){
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            int smaller = Math.min(getMeasuredWidth(),getMeasuredHeight());
            setMeasuredDimension(smaller,smaller);
        }else{
            int dimen;
            // With one side 0 the other side is used, e.g. 300 and 0 give 300; with both known the
            // smaller wins, e.g. 300x200 gives 200.
            if(width==0||height==0){
                dimen= Math.max(width,height);
            }else{
                dimen=Math.min(width,height);
            }

            // The same EXACTLY spec on both axes makes the parent class size this view and fit its
            // children to dimen by dimen.
            int newMeasureSpec=MeasureSpec.makeMeasureSpec(dimen, MeasureSpec.EXACTLY);
            super.onMeasure(newMeasureSpec,newMeasureSpec);
        }
    }
}
