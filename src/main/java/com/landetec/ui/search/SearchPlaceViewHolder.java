/*
 * Holds one place row of a search list, a name text and an info text. Both are public and are
 * filled by ButterKnife.bind when the holder is constructed.
 */
package com.landetec.ui.search;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.lepsnap.R;

public class SearchPlaceViewHolder extends RecyclerView.ViewHolder {

    @BindView(R.id.searchplace_textview_name)
    public TextView nameTextView;

    @BindView(R.id.searchplace_textview_info)
    public TextView infoTextView;

    public SearchPlaceViewHolder(View itemView) {
        super(itemView);
        ButterKnife.bind(this, itemView);
    }
}
