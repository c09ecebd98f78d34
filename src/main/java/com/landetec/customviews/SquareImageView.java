/*
 * Makes an AsyncImageView measure as a square, using the same size rule as the square frame
 * layout: the smaller known side, or the nonzero side when only one is known.
 */
package com.landetec.customviews;

import android.content.Context;
import android.util.AttributeSet;

public class SquareImageView extends AsyncImageView {
    public SquareImageView(Context context) {
        super(context);
    }

    public SquareImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SquareImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Neither side known: the image is measured normally, then trimmed to the smaller measured
        // side, e.g. 150x90 becomes 90x90.
        if(width==0&&height==0){
            super.onMeasure(widthMeasureSpec,heightMeasureSpec);
            int smaller = Math.min(getMeasuredWidth(),getMeasuredHeight());
            setMeasuredDimension(smaller,smaller);
        }else{
            int dimen;
            // For example width 400 and height 0 gives 400, while 400x250 gives 250.
            if(width==0||height==0){
                dimen= Math.max(width,height);
            }else{
                dimen=Math.min(width,height);
            }

            // Passing one EXACTLY spec for both axes makes the parent measure the view at dimen by
            // dimen.
            int newMeasureSpec=MeasureSpec.makeMeasureSpec(dimen, MeasureSpec.EXACTLY);
            super.onMeasure(newMeasureSpec,newMeasureSpec);
        }
    }
}
