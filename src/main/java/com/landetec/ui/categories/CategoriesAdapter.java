/*
 * Feeds a RecyclerView with Category rows. Each row is an item_category view held by a
 * CategoryViewHolder, which also receives the flow value, and tapping a row reports its Category
 * to an optional listener. setParentCategoryList swaps the list and redraws every row. The list
 * must not be null when the RecyclerView asks for the item count.
 */
package com.landetec.ui.categories;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;

import java.util.List;

public class CategoriesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Category> parentCategoryList;
      private int flow;


    public void setParentCategoryList(List<Category> parentCategoryList) {
        this.parentCategoryList = parentCategoryList;
        notifyDataSetChanged();
    }

    public interface CategoriesAdapterListener {
        void onCategorySelected(Category category);
    }

    private CategoriesAdapterListener categoriesAdapterListener;

    /**
     * The list reference is stored as given, not copied, so later changes by the caller only
     * appear after a notify call.
     */
    public CategoriesAdapter(List<Category> mParentCategoryList, int flow) {
        this.parentCategoryList = mParentCategoryList;
        this.flow = flow;
    }

    public void setCategoriesAdapterListener(CategoriesAdapterListener categoriesAdapterListener) {
        this.categoriesAdapterListener = categoriesAdapterListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_category, parent, false);
        CategoryViewHolder categoryViewHolder =   new CategoryViewHolder(view, flow);
        // The listener is attached once per holder and reads the position at click time, so it
        // still works after the holder is rebound. A position of -1 (RecyclerView.NO_POSITION, for
        // example a row being removed) is ignored.
        categoryViewHolder.itemView.setOnClickListener(v -> {
            int pos = categoryViewHolder.getAdapterPosition();
            if (categoriesAdapterListener != null && pos != -1) {
                categoriesAdapterListener.onCategorySelected(parentCategoryList.get(pos));
            }
        });
        return categoryViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((CategoryViewHolder) holder).bindView(parentCategoryList.get(position), position);
    }


    @Override
    public int getItemCount() {
        return parentCategoryList.size();
    }
}
