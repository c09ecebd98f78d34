package com.landetec.ui.publish;

import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TableRow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.landetec.customviews.SquareImageView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.utils.Utils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the "latest" categories first, then the Cv suggestions starting at indexOfCvSuggestions.
 * While isLoading is true, one extra loading row follows them.
 */
public class RecommendedCategoriesAdapter extends
        RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * An interface that listeners for this adapter can implement
     * to be notified of click events on its items
     */
    interface RecommendedCategoriesAdapterListener {
        void onCategoryClick(Category clickedCategory);
    }

    /**
     * View type for a row backed by an entry in categories.
     */
    private static final int RECOMMENDED_CATEGORY = 0;
    /**
     * View type for the single trailing row shown while isLoading is true.
     */
    private static final int LOADING_VIEW = 1;

    private List<Category> categories;
    private RecommendedCategoriesAdapter.RecommendedCategoriesAdapterListener listener;
    /**
     * Starts true, so the loading row shows until addCvSuggestionCategories runs. Nothing in this
     * class sets it back to true.
     */
    private boolean isLoading = true;
    /**
     * Index in categories where the Cv suggestions begin, which is the size of the last batch
     * passed to addLatestCategories.
     */
    private int indexOfCvSuggestions = 0;
    /**
     * Stays 0 until setScreenWidth is called, so a lone suggestion gets no minimum width before
     * then.
     */
    private int screenWidth = 0;

    public RecommendedCategoriesAdapter(RecommendedCategoriesAdapter.RecommendedCategoriesAdapterListener listener) {
        this.listener = listener;
        // Create a blank list of categories
        categories = new ArrayList<>();
    }

    public void setScreenWidth(int width) {
        screenWidth = width;
    }

    public int getIndexOfCvSuggestions() {
        return indexOfCvSuggestions;
    }

    /**
     * Inserts at the head, so entries already present shift right by the batch size.
     * indexOfCvSuggestions is set to this batch's size alone, not to a running total.
     */
    public void addLatestCategories(List<Category> addCategories) {
        categories.addAll(0, addCategories);
        indexOfCvSuggestions = addCategories.size();
        notifyItemRangeInserted(0, addCategories.size());
    }

    /**
     * Ends loading and replaces everything from indexOfCvSuggestions to the end with
     * addCategories. With 3 latest and 2 old suggestions (size 5), 2 items are removed at index 3,
     * then the new ones are appended.
     */
    public void addCvSuggestionCategories(List<Category> addCategories) {
        int old_loadingIndex = categories.size();
        //Remove the previous suggestions, and the loading row while it shows
        categories.subList(indexOfCvSuggestions, categories.size()).clear();
        notifyItemRangeRemoved(indexOfCvSuggestions, old_loadingIndex - indexOfCvSuggestions + (isLoading ? 1 : 0));
        isLoading = false;

        if (addCategories.size() != 0) {
            categories.addAll(addCategories);
            notifyItemRangeInserted(indexOfCvSuggestions, addCategories.size());
        }
    }


    /**
     * Get the correct item view type
     * @param position Integer of the position of the item (type)
     * @return Integer. {@value #RECOMMENDED_CATEGORY} for a position holding a category,
     * {@value #LOADING_VIEW} (loading item) otherwise.
     */
    @Override
    public int getItemViewType(int position) {
        // Any position past the last category is the loading row, and getItemCount adds at most
        // one such row.
        if (position < categories.size()) {
            return RECOMMENDED_CATEGORY;
        }
        return LOADING_VIEW;
    }

    /**
     * Set the row layout as appropriate
     * @param parent ViewGroup that this adapter RecyclerView is in
     * @param viewType Integer, the type of cell (item) to be viewed
     * @return ViewHolder which is created and the view the cell can draw on
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (viewType) {
            case LOADING_VIEW:
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_loading, parent, false);
                return new LoadingViewHolder(v);

            case RECOMMENDED_CATEGORY:
                View view = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_recommended_category, parent, false);
                final RecommendedCategoryViewHolder holder = new RecommendedCategoryViewHolder(view);
                // The position is read at click time, not at creation, because holders are reused
                // and items shift when latest categories are inserted at the head.
                holder.itemView.setOnClickListener(v1 -> {
                    int position = holder.getAdapterPosition();
                    // NO_POSITION means the item was removed or the change is not laid out yet.
                    // Such clicks are dropped.
                    if (position != RecyclerView.NO_POSITION) {
                        if (listener != null) {
                            listener.onCategoryClick(categories.get(position));
                        }
                    }
                });
                return holder;
            default:
                return null;
        }
    }

    /**
     * Bind the correct info to the inflated cell
     * @param viewHolder ViewHolder to get TextView objects from to bind to
     * @param position Integer position of the item (this holder being inflated for)
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        switch (viewHolder.getItemViewType()) {
            case RECOMMENDED_CATEGORY:
                bindRecommendedCategory((RecommendedCategoryViewHolder) viewHolder,
                        categories.get(position), position);
                break;
            case LOADING_VIEW:
                break;
        }

    }

    /**
     * Bind suggested category info to correct cell
     * @param viewHolder RecommendedCategoryViewHolder holder to write on
     * @param category Category to get info from for the cell
     * @param position Integer index (position) of item to inflate
     */
    private void bindRecommendedCategory(RecommendedCategoryViewHolder viewHolder, Category category, int position) {
        // With no base image URL the bitmap is cleared, so a recycled holder does not keep the
        // previous category's image.
        if (!TextUtils.isEmpty(category.getBaseImageUrl())) {

            viewHolder.catergoryImageView.loadUrl(category.getBaseImageUrl())
                    .imageCropInfo(category.getImageCropInfo())
                    .width(180)
                    .dominantColor(Utils.getDominantColor(category.getDominantColor()))
                    .start();

        } else {
            viewHolder.catergoryImageView.setImageBitmap(null);
        }

        // A lone suggestion in the last slot is stretched to at least screenWidth and fills its
        // parent. Both branches set the params, so a recycled holder never keeps the stretched
        // layout.
        if (position == categories.size() - 1 && position == indexOfCvSuggestions) {
            viewHolder.itemView.setMinimumWidth(screenWidth);
            TableRow.LayoutParams lParams = new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.MATCH_PARENT);
            viewHolder.rootLayout.setLayoutParams(lParams);
        } else {
            TableRow.LayoutParams lParams = new TableRow.LayoutParams(TableRow.LayoutParams.WRAP_CONTENT,
                    TableRow.LayoutParams.MATCH_PARENT);
            viewHolder.rootLayout.setLayoutParams(lParams);
        }


        // Set the title and subtitle
        String firstName = category.getTitle();
        String secondName = category.getSubtitle();

        viewHolder.primaryTextView.setText(firstName);
        // The subtitle is hidden with GONE so it takes no space and a recycled holder does not
        // show an old subtitle.
        if (!TextUtils.isEmpty(secondName)) {
            viewHolder.secondaryTextView.setText(secondName);
            viewHolder.secondaryTextView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.secondaryTextView.setVisibility(View.GONE);
        }
    }

    /**
     * ViewHolder for recommended categories, holds references to its title TextViews
     * along with references to the layout holding it
     */
    static class RecommendedCategoryViewHolder extends RecyclerView.ViewHolder {

        // The layout that contains this category item
        @BindView(R.id.category_layout_root)
                RelativeLayout rootLayout;

        // The ImageView of the category
        @BindView(R.id.category_imageview)
                SquareImageView catergoryImageView;

        // The primary text view of this category
        @BindView(R.id.category_textview_primary)
                TextView primaryTextView;

        // The secondary text view of this category
        @BindView(R.id.category_textview_secondary)
                TextView secondaryTextView;

        /**
         * Main constructor passing init params onto base constructor.
         * Bind views on the holder
         * @param view View to inflate to cell
         */
        private RecommendedCategoryViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the item layout.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Holder for the trailing loading row. It declares no bound fields.
     */
    static class LoadingViewHolder extends RecyclerView.ViewHolder {

        /**
         * Main constructor passing init params onto base constructor.
         * Bind views on the holder
         * @param view View to inflate to cell
         */
        private LoadingViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * One extra row while loading: 4 categories and isLoading give 5.
     */
    @Override
    public int getItemCount() {
        return categories.size() + (isLoading ? 1 : 0);
    }
}
