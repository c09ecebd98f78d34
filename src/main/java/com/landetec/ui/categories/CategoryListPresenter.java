/*
 * Fetches the child categories of one category on the io scheduler and hands the result to the
 * list view on the main thread.
 */
package com.landetec.ui.categories;

import com.landetec.core.BasePresenter;
import com.landetec.models.Category;
import com.landetec.repo.categories.CategoriesRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CategoryListPresenter extends BasePresenter {
    private CategoryListContract.View view;
    private CategoriesRepository categoriesRepository;
    private String username;
    private Boolean isFollowingOnly;
    CategoryListPresenter(CategoryListContract.View view, CategoriesRepository categoriesRepository) {
        this.view = view;
        this.categoriesRepository = categoriesRepository;
    }

    /**
     * Must be called before getCategories; otherwise the request goes out with null filters.
     */
    public void setFilters(String username, boolean isFollowingOnly) {
        this.username = username;
        this.isFollowingOnly = isFollowingOnly;
    }

    /**
     * Uses the category's id as the parent id.
     */
    public void getCategories(Category category) {
        categoriesRepository.getParentCategories(category.getId(), username, isFollowingOnly, null)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(category1 -> onCategoriesFetched(category1),
                        e -> onCategoriesFetchFailed(e));
    }

    private void onCategoriesFetched(Category category) {
        view.onCategoryFetched(category);
    }

    /**
     * With failures ignored the view is never told, so its grid stays as it was.
     */
    private void onCategoriesFetchFailed(Throwable e) {
        // Failures are ignored
    }
}
