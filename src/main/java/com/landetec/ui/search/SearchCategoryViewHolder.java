/*
 * Holds one category row of a search list: an avatar image plus title and subtitle texts.
 * ButterKnife.bind fills these in the constructor, so the fields are set as soon as the holder
 * exists.
 */
package com.landetec.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;

public class SearchCategoryViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.searchcategory_imageview_avatar)
    AsyncImageView avatarImageView;

    @BindView(R.id.searchcategory_textview_title)
    TextView titleTextView;

    @BindView(R.id.searchcategory_textview_subtitle)
    TextView subtitleTextView;

    public SearchCategoryViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
