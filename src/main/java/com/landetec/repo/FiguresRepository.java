/*
 * Fetches figure details and adds or removes a like through the API client, running each request
 * on the IO scheduler and delivering results on the Android main thread.
 */
package com.landetec.repo;

import com.landetec.models.Figure;
import com.landetec.models.network.GetFigureDetailsResponse;
import com.landetec.network.ChromaApi;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class FiguresRepository {

    private final ChromaApi api;

    FiguresRepository(ChromaApi api) {
        this.api = api;
    }

    public Observable<Figure> getFigureDetails(String figureId) {
        // The request runs on IO and extracting the figure from the response runs on the
        // computation scheduler; only the last observeOn moves emissions to the main thread.
        return api.getFigureDetails(figureId)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.computation())
            .map(GetFigureDetailsResponse::getFigure)
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Void>> postLike(String figureId) {
        return api.postLike(figureId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<Response<Void>> deleteLike(String figureId) {
        return api.deleteLike(figureId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread());
    }
}
