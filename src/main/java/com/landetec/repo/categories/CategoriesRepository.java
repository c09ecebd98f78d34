/*
 * Loads categories from the API and turns each response into one Category, remembering every
 * category name seen in a map shared across calls, so a category's name depends on the responses
 * already processed. Observables built for a parent id are also stored in the cache provider, and
 * breadcrumb lookups go straight to the API.
 */
package com.landetec.repo.categories;

import com.landetec.models.Category;
import com.landetec.models.network.GetBreadcrumbResponse;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;

public class CategoriesRepository {

    private final CategoriesApiProvider apiProvider;
    private final CategoriesCacheProvider cacheProvider;
    /**
     * Maps category id to name; it grows with every response and keeps the latest name when an id
     * repeats.
     */
    private final HashMap<String, String> categoryNamesMap = new HashMap<>();

    CategoriesRepository(CategoriesApiProvider apiProvider, CategoriesCacheProvider cacheProvider) {

        this.apiProvider = apiProvider;
        this.cacheProvider = cacheProvider;
    }

    public Single<Category> getParentCategories(String parentCategoryId, String language,
                                                Boolean includePromoted, Boolean includeAll) {

        // firstOrError takes the first Category the API observable emits and errors with
        // NoSuchElementException if it completes without one.
        return Observable.concat(Observable.empty(), getApiObservable(parentCategoryId, language, includePromoted, includeAll))
                .firstOrError();
    }

    // Records the names of all received categories, then wraps the response into a single Category
    private Observable<Category> getApiObservable(String parentCategoryId, String language, Boolean includePromoted, Boolean includeAll) {

        // doOnNext must stay before flatMap: the map is filled from this response's list first, so
        // getCategoryName finds the meta category id if it is among them; otherwise the name comes
        // from earlier responses or is null.
        Observable<Category> apiObservable = apiProvider.getParentCategories(parentCategoryId, language, includePromoted, includeAll)
                .doOnNext(response -> Observable.fromIterable(response.getCategoiesAndCategoryContainer())
                        .forEach(serverCategory -> {
                            String previousValue = categoryNamesMap.put(serverCategory.getId(), serverCategory.getName());
                        }))
                .flatMap(response -> Observable.just(new Category.Builder()
                        .id(response.getMeta().getCategoryId())
                        .name(getCategoryName(response.getMeta().getCategoryId()))
                        .parentCategoryList(response.getCategoiesAndCategoryContainer())
                        .boundingBoxList(response.getMeta().getBoundingBoxList())
                        .build()));

        // A null parent id is never cached, since the cache is keyed by that id.
        if (parentCategoryId != null) {
            cacheProvider.putParentCategories(parentCategoryId, apiObservable);
        }

        return apiObservable;
    }

    public Observable<Category> getCategoryBreadcrumb(String categoryId, String language,
                                                Boolean includeAll) {

        return apiProvider.getCategoryBreadcrumb(categoryId, language, includeAll)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map(GetBreadcrumbResponse::getCategory);
    }

    // Looks up a category name recorded from earlier responses
    private String getCategoryName(String categoryId) {

        return categoryNamesMap.get(categoryId);
    }


}
