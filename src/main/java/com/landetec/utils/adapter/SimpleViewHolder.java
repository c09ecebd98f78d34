/*
 * bindView does nothing here; the adapter calls it for every row with the item and its position.
 */
package com.landetec.utils.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * ViewHolder bound by SimpleRecyclerViewAdapter; subclasses override bindView.
 */
public class SimpleViewHolder<T> extends RecyclerView.ViewHolder {

    public SimpleViewHolder(View itemView) {
        super(itemView);
    }

    public void bindView(T item, int position) {
    }
}
