/*
 * Stores category observables in an LruCache keyed by parent category id.
 */
package com.landetec.repo.categories;

import android.util.LruCache;

import com.landetec.models.Category;

import io.reactivex.Observable;

class CategoriesCacheProvider {

    /**
     * Each entry counts as one toward the max size, as sizeOf is not overridden.
     */
    private LruCache<String, Observable<Category>> cache = new LruCache<>(1048576);

    void putParentCategories(String parentCategoryId, Observable<Category> categoryObservable) {
        cache.put(parentCategoryId, categoryObservable);
    }
}
