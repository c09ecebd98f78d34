/*
 * Keeps its own list of items. setItems and clear notify a full change, while addItems and
 * removeItem notify only the affected range. Subclasses still create the holders.
 */
package com.landetec.utils.adapter;

import android.support.v7.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * Adapter over a list of items; each row is bound with holder.bindView(item, position).
 */
public abstract class SimpleRecyclerViewAdapter<T, VH extends SimpleViewHolder<T>> extends RecyclerView.Adapter<VH> {

    private final List<T> items = new ArrayList<>();

    @Override
    public void onBindViewHolder(VH holder, int position) {
        holder.bindView(items.get(position), position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Returns the live list; editing it directly sends no notification.
     */
    public List<T> getItems() {
        return items;
    }

    /**
     * Replaces the items with a copy of the given list (null means none).
     */
    public void setItems(List<T> items) {
        this.items.clear();
        if (items != null) {
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public void addItems(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        // Taken before addAll, so the range starts at the old size: 4 items plus 3 gives
        // notifyItemRangeInserted(4, 3).
        int start = this.items.size();
        this.items.addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    public void removeItem(T item) {
        // Matches by equals and removes only the first match.
        int position = items.indexOf(item);
        if (position >= 0) {
            items.remove(position);
            notifyItemRemoved(position);
        }
    }

    public void clear() {
        items.clear();
        notifyDataSetChanged();
    }
}
