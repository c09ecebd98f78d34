/*
 * Runs a category search through ChromaApiV2 on an IO thread and hands the resulting list, along
 * with its query, to the view on the main thread. Only one search is in flight at a time, because
 * each call disposes the previous subscription first. Errors go to onFailed, inherited from
 * BasePresenter.
 */
package com.landetec.ui.publish;

import com.landetec.core.BasePresenter;
import com.landetec.models.Category;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class CategorySearchPresenter extends BasePresenter {

    private Disposable disposableCallObject;
    private CategorySearchContract.View view;
    private ChromaApiV2 chromaApiV2;

    CategorySearchPresenter(CategorySearchContract.View view, ChromaApiV2 chromaApiV2) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
    }

    public void searchCategories(String query) {
        // Disposing the earlier request stops a slower, older response from overwriting the
        // results of a newer query.
        if (disposableCallObject != null) {
            disposableCallObject.dispose();
        }
        disposableCallObject = chromaApiV2.searchCategories(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(categoryList -> categoriesFetched(categoryList, query),
                        this::onFailed);
    }

    private void categoriesFetched(List<Category> categoryList, String query) {
        view.onCategoriesLoaded(categoryList, query);
    }
}
