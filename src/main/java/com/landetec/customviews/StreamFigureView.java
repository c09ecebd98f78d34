/*
 * Shows one figure as a card holding an image and, optionally, a title and subtitle. The
 * constructor inflates the layout and lets the generated binding fill the view fields and attach
 * click listeners. setFigure then sizes the image from the figure, starts the async load and fills
 * or hides the text. Clicks on the image or on the text area are passed to the listener set with
 * setListener, if one is set.
 */
package com.landetec.customviews;

import android.content.Context;
import android.support.v7.widget.CardView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.Utils;

public class StreamFigureView extends FrameLayout {
    /**
     * Package-private so the binding class can assign these views after inflation.
     */
    CardView cardView;
    AsyncImageView figureImageView;
    LinearLayout textLayout;
    TextView titleTextView;
    TextView subtitleTextView;

    /**
     * Can stay null; the click handlers then do nothing.
     */
    private StreamFigureViewListener listener;

    public StreamFigureView(Context context) {
        super(context);
        init(context,null,0);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        // Attaches the inflated layout to this view, so the binding finds its children under the
        // returned root.
        View view = inflate(getContext(), R.layout.layout_stream_figure,this);
        ButterKnife.bind(this, view);
    }

/**
 * true uses the card corner radius from the dimension resource, false gives square corners.
 */
public void setRadiusCorner(boolean flag){
        if (flag) {
            cardView.setRadius(cardView.getResources().getDimensionPixelSize(R.dimen.keyline_1_minus_8dp));

        }
        else
            cardView.setRadius(0);

}
    public void setListener(StreamFigureViewListener listener){
        this.listener=listener;
    }

    /**
     * The image height is derived from the figure for the given width. With forceSizeUpdate the
     * height argument wins and the width scales by the same factor: if the derived height for
     * width 300 is 450 and height is 600, the factor is 600/450 ≈ 1.33, so the result is 400x600.
     */
    public void setFigure(Figure figure,int width,int height, boolean showLabel, boolean forceSizeUpdate){
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT);
        params.width=width;
        params.height=(int) PrismUtils.getHeightForWidth(figure,(float)width);
        if(forceSizeUpdate){
            float scaleFactor = (float)height/(float)params.height;
            params.height=height;
            params.width = (int)(width*scaleFactor);
        }

        // Sizes only the image view; the card and text keep their own layout params.
        figureImageView.setLayoutParams(params);

        // Chromatype figures are fitted inside the bounds; other figures keep the scale type the
        // view already has.
        if(figure.isChromatype()){
            figureImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        }

        // Shows a placeholder in the figure's dominant color until the image arrives, and keeps
        // the loaded result in the memory cache.
        figureImageView.loadUrl(figure.getBaseImageUrl())
                .figure(figure)
                .imageCropInfo(figure.getImageCropInfo())
                .width(160)
                .colorPlaceHolder(Utils.getDominantColor(figure.getDominantColor()))
                .loadedBackgroundColor(PrismUtils.getLoadedBackgroundColor(getContext(),figure))
                .startWithColorDrawableAndCacheMemory();

        // Without a label the whole text block is removed from layout, so the card shrinks to the
        // image.
        if(showLabel) {
            titleTextView.setText(figure.getTitle());
            subtitleTextView.setText(figure.getSubtitle());
        }else{
            textLayout.setVisibility(GONE);
        }

        // Asks for a new layout pass so the new image size and the text visibility take effect.
        requestLayout();
    }

    /**
     * Called by the binding's listener on the figure image.
     */
    void onFigureClick(){
        if(listener!=null)
            listener.onFigureClicked();
    }

    /**
     * Called by the binding's listener on the text block.
     */
    void onCategoryClick(){
        if(listener!=null)
            listener.onCategoryClicked();
    }

    public interface StreamFigureViewListener{
        void onFigureClicked();
        void onCategoryClicked();
    }

}
