/*
 * Holds the avatar image and the name and username text views of one user search row; ButterKnife
 * fills all three in the constructor from the row view.
 */
package com.landetec.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.CircleAsyncImageView;
import com.landetec.lepsnap.R;

public class SearchUserViewHolder extends RecyclerView.ViewHolder {

    /**
     * A CircleAsyncImageView, which the adapter drives through its loadUrl builder chain.
     */
    @BindView(R.id.searchuser_imageview_avatar)
    public CircleAsyncImageView avatarImageView;

    @BindView(R.id.searchuser_textview_name)
    public TextView nameTextView;

    @BindView(R.id.searchuser_textview_username)
    public TextView usernameTextView;

    public SearchUserViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
