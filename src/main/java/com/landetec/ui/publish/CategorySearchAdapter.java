/*
 * Shows category search results as rows with an image, a title and a subtitle, highlighting the
 * text that matches the query, and reports row taps to a CategorySearchAdapterListener. It has two
 * view types: 1 for a category row and 0 for a single empty-result row. isLoading chooses between
 * them: while it is true an empty list shows nothing, and once results have been set an empty list
 * shows the empty row. setCategories and clearCategories switch that flag and refresh the whole
 * list.
 */
package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.landetec.customviews.AsyncImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.utils.CategoryUtils;
import com.landetec.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class CategorySearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private CategorySearchAdapterListener listener;
    private List<Category>                categories;
    private String                        query;
    /**
     * Starts true so nothing, not even the empty row, shows before the first results arrive.
     */
    private boolean                       isLoading = true;

    public CategorySearchAdapter(CategorySearchAdapterListener listener) {
        this.listener = listener;
        this.categories = new ArrayList<>();
    }

    /**
     * Keeps the caller's list itself rather than a copy, so a later clearCategories empties that
     * same list.
     */
    public void setCategories(List<Category> categories, String query) {
        isLoading = false;
        this.query = query;
        this.categories = categories;
        notifyDataSetChanged();
    }

    public void clearCategories() {
        isLoading = true;
        this.categories.clear();
        notifyDataSetChanged();
    }

    /**
     * Type 0 occurs only when the list is empty and not loading; getItemCount then reports one
     * row, and that row gets this type.
     */
    @Override public int getItemViewType(int position) {
        if (!isLoading && categories.size() == 0)
            return 0;
        return 1;
    }

    @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case 0: {
                View emptyView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_search_empty, parent, false);
                return new EmptyViewHolder(emptyView);
            }
            case 1: {
                View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category_search, parent, false);
                CategoryViewHolder holder = new CategoryViewHolder(view);
                // The position is read at click time, not bind time, so a tap after the list
                // changed hits the current item. NO_POSITION, reported while a layout is pending,
                // is ignored.
                holder.itemView.setOnClickListener(v -> {
                    int position = holder.getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION && listener != null) {
                        listener.onCategoryClick(categories.get(position));
                    }
                });
                return holder;
            }
            // getItemViewType only ever returns 0 or 1.
            default:
                return null;
        }
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The empty row has no data to bind, so only type 1 is handled.
        switch (holder.getItemViewType()) {
            case 1:
                Category category = categories.get(position);
                CategoryViewHolder viewHolder = (CategoryViewHolder) holder;
                bindCategory(viewHolder, category);
                break;
        }
    }

    private void bindCategory(CategoryViewHolder viewHolder, Category category) {
        // Images load at width 180 and show a gradient placeholder until they arrive.
        viewHolder.categoryImageView.loadUrl(category.getBaseImageUrl())
                                    .imageCropInfo(category.getImageCropInfo())
                                    .width(180)
                                    .placeholder(R.drawable.circle_gradient)
                                    .start();
        viewHolder.titleTextView.setText(Utils.getHighlightedSpan(viewHolder.itemView.getContext(), CategoryUtils.getCategoryDescription(category), query), TextView.BufferType.SPANNABLE);
        viewHolder.subtitleTextView.setText(Utils.getHighlightedSpan(viewHolder.itemView.getContext(), CategoryUtils.getCategoryInfo(category), query), TextView.BufferType.SPANNABLE);
    }

    /**
     * With isLoading false and no categories the count is 1, for the empty row. Otherwise it
     * equals the list size, for example 0 while loading.
     */
    @Override public int getItemCount() {
        if (!isLoading && categories.size() == 0)
            return 1;
        return categories.size();
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        AsyncImageView categoryImageView;
        TextView       titleTextView;
        TextView       subtitleTextView;

        private CategoryViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    static class EmptyViewHolder extends RecyclerView.ViewHolder {

        private EmptyViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

    }

    /**
     * CategorySearchActivity implements this and receives the category that was tapped.
     */
    interface CategorySearchAdapterListener {

        void onCategoryClick(Category category);

    }

}
