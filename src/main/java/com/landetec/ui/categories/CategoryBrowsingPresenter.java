/*
 * Drives the category browsing screen: selecting a category first fetches its breadcrumb, then
 * fetches that breadcrumb's child categories, and finally pushes both to the view. Each request
 * runs on the io scheduler and reports on the main thread. currentCategoryId, parentCategoryId and
 * breadcrumbCategories carry state between these steps, so a new selection resets the breadcrumb
 * before fetching. While a selection is in flight, swiping is off and
 * isCurrentlyFetchingCategories is true; both are reset on success or failure.
 */
package com.landetec.ui.categories;

import android.text.TextUtils;

import com.landetec.core.BasePresenter;
import com.landetec.models.Category;
import com.landetec.models.network.GetCategoryDetailsResponse;
import com.landetec.network.ChromaApi;
import com.landetec.repo.categories.CategoriesRepository;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class CategoryBrowsingPresenter extends BasePresenter {
    private CategoryBrowsingContract.View view;
    private CategoriesRepository categoriesRepository;
    private String parentCategoryId;
    private String currentCategoryId;
    private Category breadcrumbCategories;
    private String username;
    private Boolean isFollowingOnly;
    /**
     * Public flag that callers read to tell whether a selection is still loading.
     */
    public boolean isCurrentlyFetchingCategories = false;
    private ChromaApi chromaApi;
    CategoryBrowsingPresenter(CategoryBrowsingContract.View view, CategoriesRepository categoriesRepository, ChromaApi chromaApi) {
        this.view = view;
        this.categoriesRepository = categoriesRepository;
        this.chromaApi = chromaApi;
    }

   /**
    * The loading dialog is shown only for a top-level request, one with an empty parent id; the
    * parameter is not stored in the parentCategoryId field.
    */
   public void getCategories(String parentCategoryId, String username, Boolean isFollowingOnly) {
       this.username = username;
       this.isFollowingOnly = isFollowingOnly;
       if(TextUtils.isEmpty(parentCategoryId)) {
           view.showLoadingDialog();
       }
       categoriesRepository.getParentCategories(parentCategoryId, username, isFollowingOnly, null)
               .subscribeOn(Schedulers.io())
               .observeOn(AndroidSchedulers.mainThread())
               .subscribe(category -> categoriesFetched(category),
                       e -> categoriesFailed(e));
    }
    public String getParentCategoryId() {
        return parentCategoryId;
    }
    /**
     * Unlike onCategorySelected, this shows the loading dialog and leaves swiping as it is; an
     * empty id does nothing.
     */
    public void fetchCategoriesWithId(String categoryId) {
        this.currentCategoryId = categoryId;
        if(!TextUtils.isEmpty(currentCategoryId)) {
            breadcrumbCategories = null;
            view.showLoadingDialog();
            categoriesRepository.getCategoryBreadcrumb(currentCategoryId, username, isFollowingOnly)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(category -> breadCrumbFetched(category),
                            e -> categoriesFailed(e));
        }
    }
    public void onCategorySelected(Category category) {
        isCurrentlyFetchingCategories = true;
        view.toggleSwipe(false);
        currentCategoryId = category.getId();
        if(!TextUtils.isEmpty(currentCategoryId)) {
            breadcrumbCategories = null;
            categoriesRepository.getCategoryBreadcrumb(currentCategoryId, username, isFollowingOnly)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(breadcrumb -> breadCrumbFetched(breadcrumb),
                            e -> categoriesFailed(e));
        }
    }
    /**
     * Stores the breadcrumb so categoriesFetched can show it and copy its name, then requests its
     * children using its id as the parent.
     */
    private void breadCrumbFetched(Category breadcrumbCategories) {
        this.breadcrumbCategories = breadcrumbCategories;
        getCategories(breadcrumbCategories.getId(), username, isFollowingOnly);
    }
    private void categoriesFetched(Category category) {
        if(breadcrumbCategories != null) {
            view.setBreadcrumbs(breadcrumbCategories);
        }
        // The id that was requested becomes parentCategoryId and the returned category's id
        // becomes the current one.
        parentCategoryId = currentCategoryId;
        currentCategoryId = category.getId();
        // The fetched category takes the breadcrumb's name as its display name.
        if(breadcrumbCategories != null) {
            category.setName(breadcrumbCategories.getName());
        }
        view.setCategories(category);
        view.dismissLoadingDialog();
        isCurrentlyFetchingCategories = false;
        view.toggleSwipe(true);
    }

    private void categoriesFailed(Throwable e) {
        view.dismissLoadingDialog(e);
        isCurrentlyFetchingCategories = false;
        view.toggleSwipe(true);
    }

    /**
     * Fetches publish details for one category; it does not touch the browsing state above.
     */
    public void getCategoryDetail(String categoryId) {
        view.showLoadingDialog();
        chromaApi.getCategoryDetailsForPublish(categoryId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCategoryDetailsResponse -> onCategoryDetailFetched(getCategoryDetailsResponse),
                        e -> onCategoryDetailFailed(e));
    }

    private void onCategoryDetailFailed(Throwable e) {
        view.dismissLoadingDialog(e);
    }

    private void onCategoryDetailFetched(GetCategoryDetailsResponse response) {
        view.dismissLoadingDialog();
        view.categoryDetailFetched(response.getCategory());
    }
}
