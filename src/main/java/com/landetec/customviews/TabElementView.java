/*
 * Draws a single tab with an icon, a label and a count text. Construction inflates the layout,
 * binds the child views and resource values, reads the styled attributes, then applies colors and
 * the icon size. The label is shown or hidden according to AuthManager, and showLabel and
 * hideLabel can switch it later. selected and unSelected swap the icon tint and label color, and
 * isSelected reports this view's own flag.
 */
package com.landetec.customviews;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.support.graphics.drawable.VectorDrawableCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landetec.lepsnap.R;
import com.landetec.utils.AuthManager;

public class TabElementView extends FrameLayout{

    /**
     * Filled by the generated binding during ButterKnife.bind, so they are set only after init has
     * bound the view.
     */
    int smallElementSize,defaultColor,marginBetweenLogoAndLabel;
    private String label;
    private int tintColor,labelTextColor,countTextColor,selectedColor;
    private float drawableSizeDimen;
    private Drawable drawable;
    private boolean selected=false;
    ImageView logoImageView;
    TextView labelTextView;
    TextView countTextView;
    RelativeLayout logoRootRelativeLayout;

    /**
     * Sentinel defaults for missing attributes; 0 doubles as "no color", so a fully transparent
     * color counts as unset.
     */
    private final int NO_COLOR=0 ;
    private final float NO_DIMENSION=0;
    private final int NO_RESOURCE = -1;

    public TabElementView(Context context) {
        super(context);
        init(context,null,0);
    }

    public TabElementView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context,attrs,0);
    }

    public TabElementView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context,attrs,defStyleAttr);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr) {
        View view = inflate(getContext(), R.layout.layout_tab_element,this);
        ButterKnife.bind(this, view);
        // Forces this tab to fill its parent, replacing any layout params from the attributes.
        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT));

        if (attrs != null) {
            // The numeric indexes are positions within the TabElementView styleable array.
            TypedArray a = context.obtainStyledAttributes(attrs, com.landetec.lepsnap.R.styleable.TabElementView, defStyleAttr, 0);

            label =  a.getString(1);

            // Before Lollipop the icon is loaded by resource id through VectorDrawableCompat,
            // which can inflate vector drawables there; from Lollipop on the platform reads it
            // directly.
            if(Build.VERSION.SDK_INT<Build.VERSION_CODES.LOLLIPOP){
                int resource = a.getResourceId(3,NO_RESOURCE);
                if(resource!=NO_RESOURCE) {
                    drawable = VectorDrawableCompat.create(getResources(),resource,null);
                }
            }else{
                drawable= a.getDrawable(3);
            }

            tintColor = a.getColor(5,NO_COLOR);
            selectedColor = a.getColor(6,NO_COLOR);
            labelTextColor = a.getColor(2,NO_COLOR);
            drawableSizeDimen = a.getDimension(4,NO_DIMENSION);
            countTextColor = a.getColor(0,NO_COLOR);
            // The TypedArray must be recycled once all values are read.
            a.recycle();
        }

        // Without a tint color the icon keeps its own colors until unSelected applies
        // defaultColor.
        if(tintColor !=0){
            logoImageView.setColorFilter(tintColor);
        }
        if(labelTextColor!=0){
            labelTextView.setTextColor(labelTextColor);
        }else{
            labelTextView.setTextColor(defaultColor);
        }
        if(countTextColor!=0){
            countTextView.setTextColor(countTextColor);
        }

        // With an icon size set, the icon is fixed to that square and centered; otherwise it keeps
        // the size from the layout.
        if(drawableSizeDimen!=NO_DIMENSION){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams((int)drawableSizeDimen,(int)drawableSizeDimen);
            layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
            logoImageView.setLayoutParams(layoutParams);
        }

        // The starting label state comes from AuthManager, not from the attributes.
        if(AuthManager.showLabel()) {
            showLabel();
        }else{
            hideLabel();
        }
    }



    /**
     * The icon is reduced to the small element size (ignoring the icon size attribute), the icon
     * container gets a bottom margin to leave room for the label, and the label is pinned to the
     * bottom center 2 px above the edge.
     */
    public void showLabel(){
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(smallElementSize,smallElementSize);
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);
        logoImageView.setLayoutParams(layoutParams);
        logoImageView.setImageDrawable(drawable);

        LayoutParams logoImageViewLayoutParams = (LayoutParams) logoRootRelativeLayout.getLayoutParams();
        logoImageViewLayoutParams.setMargins(0,0,0,marginBetweenLogoAndLabel);
        logoRootRelativeLayout.setLayoutParams(logoImageViewLayoutParams);


        LayoutParams labelLayoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        labelLayoutParams.gravity=Gravity.CENTER_HORIZONTAL| Gravity.BOTTOM;
        labelLayoutParams.setMargins(0,0,0,2);
        labelTextView.setLayoutParams(labelLayoutParams);
        labelTextView.setText(label);
        labelTextView.setVisibility(View.VISIBLE);
    }

    /**
     * Centers the icon at the icon size attribute, or at wrap-content when it is unset, and
     * removes the icon container's bottom margin.
     */
    public void hideLabel(){
        RelativeLayout.LayoutParams layoutParams ;
        if(drawableSizeDimen==NO_DIMENSION){
            layoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT,LayoutParams.WRAP_CONTENT);
        }else{
            layoutParams = new RelativeLayout.LayoutParams((int)drawableSizeDimen,(int)drawableSizeDimen);
        }

        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,-1);

        LayoutParams logoImageViewLayoutParams = (LayoutParams) logoRootRelativeLayout.getLayoutParams();
        logoImageViewLayoutParams.setMargins(0,0,0,0);
        logoRootRelativeLayout.setLayoutParams(logoImageViewLayoutParams);

        logoImageView.setLayoutParams(layoutParams);
        logoImageView.setImageDrawable(drawable);

        // INVISIBLE rather than GONE, so the label still takes its place in layout.
        labelTextView.setVisibility(View.INVISIBLE);
    }

    public void setLogo(int resourceId){
        logoImageView.setImageResource(resourceId);
    }

    public void setLabelTextColor(int color){
        labelTextView.setTextColor(color);
    }

    /**
     * When no selected color is set, only the flag changes and the colors stay as they were.
     */
    public void selected(){
        selected=true;
        if(selectedColor!=0){
            logoImageView.setColorFilter(selectedColor);
            labelTextView.setTextColor(selectedColor);
        }
    }

    /**
     * Each color falls back to the bound default color when its attribute is unset.
     */
    public void unSelected(){
        selected=false;
        if(tintColor!=0){
            logoImageView.setColorFilter(tintColor);
        }else{
            logoImageView.setColorFilter(defaultColor);
        }

        if(labelTextColor!=0){
            labelTextView.setTextColor(labelTextColor);
        }else{
            labelTextView.setTextColor(defaultColor);
        }
    }

    /**
     * Returns this view's own flag, set by selected and unSelected, instead of the View selection
     * state.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public ImageView getImageView(){
        return logoImageView;
    }

    /**
     * Sets the count text only; its visibility is left unchanged.
     */
    public void setCountText(String label){
        countTextView.setText(label);
    }
}
