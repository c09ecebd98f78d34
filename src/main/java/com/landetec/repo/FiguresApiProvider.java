/*
 * Wraps the version-two API client to fetch figure lists for a category or for a user, returning
 * the client's observables unchanged with no threading or mapping added.
 */
package com.landetec.repo;

import com.landetec.models.network.GetFiguresResponse;
import com.landetec.network.ChromaApiV2;

import io.reactivex.Observable;

import javax.inject.Inject;

public class FiguresApiProvider {

    private final ChromaApiV2 apiV2;

    @Inject
    FiguresApiProvider(ChromaApiV2 apiV2) {
        this.apiV2 = apiV2;
    }

    public Observable<GetFiguresResponse> getFiguresForCategory(String categoryId,
                                                                String sort,
                                                                Boolean isReviewed,
                                                                Integer page,
                                                                boolean promotedIncluded) {
        // Reorders the arguments into the client's order, moving promotedIncluded second, and
        // passes null as the final argument.
        return apiV2.getFiguresForCategory(categoryId, promotedIncluded, sort, isReviewed, page, null);
    }

    public Observable<GetFiguresResponse> getUserFigures(String userId, String cursor) {
        return apiV2.getUserFigures(userId, 60, cursor);
    }
}
