/*
 * Shows one category level as a two-column grid and reports taps to the hosting context. Arguments
 * from newInstance are read after injection. If the category already carries its children, they
 * fill the adapter directly; otherwise the presenter fetches them and onCategoryFetched fills the
 * adapter later. Selection events leave through the CategoryListListener captured in onAttach,
 * tagged with this page's position.
 */
package com.landetec.ui.categories;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.utils.adapter.GridViewSpaceItemDecoration;

import java.util.ArrayList;

public class CategoryListFragment extends BaseFragment implements CategoryListContract.View {
    public static final String TAG = CategoryListFragment.class.getSimpleName();
    private Category category;
    private CategoryListListener categoryListListener;

    CategoryListPresenter categoryListPresenter;
    RecyclerView categoryRecyclerView;

    private CategoriesAdapter categoriesAdapter;
    /**
     * Page index from the arguments, sent with every selection so the host knows which level was
     * tapped.
     */
    private int position;


    /**
     * Grid spacing in pixels, set by CategoryListFragment_ViewBinding.
     */
    int photoGridSpace;

    /**
     * Taps are ignored until a listener is attached.
     */
    CategoriesAdapter.CategoriesAdapterListener categoriesAdapterListener = category -> {
        if(categoryListListener != null) {
            categoryListListener.onCategorySelected(category, position);
        }
    };
    /**
     * Packs all inputs into arguments so they survive fragment recreation; flow is read back with
     * -1 as its default.
     */
    public static CategoryListFragment newInstance(Category category, String username,
                                                   boolean isFollowingOnly, int index, int flow) {
        Bundle args = new Bundle();
        args.putParcelable("category", category);
        args.putString("username", username);
        args.putBoolean("is_following_only",isFollowingOnly);
        args.putInt("position", index);
        args.putInt("flow", flow);
        CategoryListFragment fragment = new CategoryListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_category_list;
    }

    /**
     * The host context must implement CategoryListListener; otherwise attaching fails with a
     * ClassCastException naming the host.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            categoryListListener = (CategoryListListener) context;
        } catch (ClassCastException exception) {
            throw new ClassCastException(context.toString()
            + " must implement " + CategoryListListener.class.getSimpleName());
        }
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come first so categoryListPresenter is set before it is used below.
        DaggerCategoryListComponent.builder()
                .appComponent(getApp().getAppComponent())
                .categoryListModule(new CategoryListModule(this))
                .build()
                .inject(this);
        Bundle args = getArguments();
        this.category = args.getParcelable("category");
        String username = args.getString("username");
        boolean isFollowingOnly = args.getBoolean("is_following_only");
        position = args.getInt("position");
        int flow = args.getInt("flow", -1);
        // A flow of -1, including a missing flow argument, selects the grey background and any
        // other value the dark one, matching CategoryViewHolder.
        if(flow == -1) {
            categoryRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_grey));
        } else {
            categoryRecyclerView.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_dark));
        }
        // Without preloaded children, the adapter starts empty, and the filters are set before the
        // fetch so the request uses them.
        if(category.getParentCategoryList() == null) {
            categoryListPresenter.setFilters(username, isFollowingOnly);
            categoryListPresenter.getCategories(category);
            categoriesAdapter = new CategoriesAdapter(new ArrayList<>(), flow);
        } else {
            categoriesAdapter = new CategoriesAdapter(category.getParentCategoryList(), flow);
        }
        categoriesAdapter.setCategoriesAdapterListener(categoriesAdapterListener);
        categoryRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        categoryRecyclerView.addItemDecoration(new GridViewSpaceItemDecoration(photoGridSpace, false, 2, true));
        categoryRecyclerView.setAdapter(categoriesAdapter);
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Replaces the adapter's list with the fetched category's children.
     */
    @Override
    public void onCategoryFetched(Category parentCategoryList) {
        categoriesAdapter.setParentCategoryList(parentCategoryList.getParentCategoryList());
    }

    public interface CategoryListListener {
        void onCategorySelected(Category category, int position);
    }
}
