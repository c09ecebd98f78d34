/*
 * Package-private adapter that forwards category and breadcrumb queries to the version-two API
 * client, returning its observables unchanged.
 */
package com.landetec.repo.categories;

import com.landetec.models.network.GetBreadcrumbResponse;
import com.landetec.models.network.GetCategoriesResponse;
import com.landetec.network.ChromaApiV2;

import io.reactivex.Observable;

class CategoriesApiProvider {

    private final ChromaApiV2 apiV2;

    CategoriesApiProvider(ChromaApiV2 apiV2) {
        this.apiV2 = apiV2;
    }

    Observable<GetCategoriesResponse> getParentCategories(String parentCategoryId, String language, Boolean includePromoted, Boolean includeAll) {
        // The third client argument is passed as null in both calls here, so callers of this class
        // cannot set it.
        return apiV2.getCategories(parentCategoryId, language, null, includePromoted, includeAll);
    }

    Observable<GetBreadcrumbResponse> getCategoryBreadcrumb(String categoryId, String language,
                                                                   Boolean includeAll) {
        return apiV2.getCategoryBreadcrumb(categoryId, language, null, includeAll);
    }
}
