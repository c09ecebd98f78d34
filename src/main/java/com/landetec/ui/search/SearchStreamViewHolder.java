/*
 * Holds the name and info text views of one stream search row; the constructor has ButterKnife
 * fill both fields from the row view before the adapter binds any data.
 */
package com.landetec.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;

public class SearchStreamViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.searchstream_textview_name)
    TextView nameTextView;

    @BindView(R.id.searchstream_textview_info)
    TextView infoTextView;

    public SearchStreamViewHolder(View view) {
        super(view);
        ButterKnife.bind(this, view);
    }
}
