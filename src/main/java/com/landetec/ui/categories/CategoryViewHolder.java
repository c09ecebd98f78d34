/*
 * Binds one Category to a grid cell: it starts an asynchronous image load, picks a light or dark
 * palette from flow, fills in title and subtitle, and tags the cell with its category. ButterKnife
 * looks up the views once in the constructor, and they are reused for each bind.
 */
package com.landetec.ui.categories;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.utils.Utils;
import com.landetec.utils.adapter.SimpleViewHolder;

import butterknife.ButterKnife;

public class CategoryViewHolder extends SimpleViewHolder<Category> {
    AsyncImageView categoryImage;
    TextView primaryTextView;
    TextView secondaryTextView;
    LinearLayout rootLayout;
    FrameLayout labelLayout;
    /**
     * A value of -1 selects the light palette, any other value the dark one.
     */
    private int flow;

    CategoryViewHolder(View itemView, int flow) {
        super(itemView);
        ButterKnife.bind(this, itemView);
        this.flow = flow;
    }

    @Override
    public void bindView(Category category, int position) {
        super.bindView(category, position);
        // The image is requested at width 180 with the category's crop info and dominant colour,
        // and start() sends the request.
        categoryImage.loadUrl(category.getBaseImageUrl())
                .category(category)
                .imageCropInfo(category.getImageCropInfo())
                .width(180)
                .dominantColor(Utils.getDominantColor(category.getDominantColor()))
                .start();
        if(flow == -1) {
            rootLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.background_light));
            primaryTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.black));
            secondaryTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.greyish_brown));
            labelLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
        } else {
            rootLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.dark_grey));
            primaryTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.white));
            secondaryTextView.setTextColor(ContextCompat.getColor(itemView.getContext(), R.color.warm_grey_two));
            labelLayout.setBackgroundColor(ContextCompat.getColor(itemView.getContext(), R.color.category_label_background_color));
        }
        String primaryText = category.getTitle();
        String secondaryText = category.getSubtitle();
        primaryTextView.setText(primaryText);
        secondaryTextView.setText(secondaryText);
        // An empty or null subtitle hides its view; the explicit VISIBLE branch is needed because
        // a reused holder may have hidden it for an earlier item.
        if(TextUtils.isEmpty(secondaryText)) {
            secondaryTextView.setVisibility(View.GONE);
        } else {
            secondaryTextView.setVisibility(View.VISIBLE);
        }
        // The category is stored as a tag keyed by a resource id, so it can be read back from the
        // view later.
        itemView.setTag(R.anim.category, category);
    }
}
