/*
 * Loads one stream's detail and its figures page by page, and sends follow or unfollow requests.
 * Each network call runs on an io thread, and its result reaches the view on the main thread.
 * Paging state is made of the next offset id, whether more figures exist, the base class's
 * active-request flag, and isRefreshing, which marks the next response as a first page.
 * getStreamFigures resets this state and fetches the first page, while getMoreStreamFigures
 * fetches each following page. Detail and figure requests are kept as disposables so that
 * unsubscribe can drop them.
 */
package com.landetec.ui.streams;

import android.support.annotation.NonNull;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.FollowStreamRequest;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.models.network.StreamDetailResponse;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

import retrofit2.Response;

public class StreamDetailPresenter extends BasePresenter {
    /**
     * Number of figures requested per page.
     */
    private final int PHOTO_LIMIT = 60;
    private StreamDetailContract.View view;
    private ChromaApiV2 chromaApiV2;
    private ChromaApi chromaApi;

    private Disposable disposableFiguresCall;
    private Disposable disposableStreamDetailCall;
    private boolean isRefreshing = false;
    /**
     * Null means unknown, as before the first page arrives, and allows a request; false stops
     * paging until the next refresh.
     */
    private Boolean hasMoreFigure;
    private String figureOffsetId;
    /**
     * Holds the flag of the latest follow call, reported when a request succeeds. If two calls
     * overlap, both successes report the later flag.
     */
    private boolean previousFollowAction;

    @Inject
    StreamDetailPresenter(StreamDetailContract.View view, ChromaApiV2 chromaApiV2, ChromaApi chromaApi) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
        this.chromaApi = chromaApi;
    }

    public void getStreamDetail(@NonNull String streamId) {
        disposableStreamDetailCall = chromaApi.getStreamDetail(streamId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onStreamDetailFetched(response),
                        error -> onFailed(error)
                );
    }

    public void getStreamFigures(String streamId) {
        // Cancels any page load in flight and clears the active flag so the old call cannot block
        // this one. With the reset offset, the next request starts at the first page.
        if (disposableFiguresCall != null) {
            disposableFiguresCall.dispose();
        }
        isThereActiveRequest = false;
        hasMoreFigure = null;
        figureOffsetId = null;
        isRefreshing = true;

        getMoreStreamFigures(streamId);
    }

    public void getMoreStreamFigures(String streamId) {
        // For example, after a page whose meta says hasMore is false, scrolling to the end does
        // nothing until getStreamFigures resets hasMoreFigure to null.
        if (!isThereActiveRequest && (hasMoreFigure == null || hasMoreFigure)) {
            isThereActiveRequest = true;
            disposableFiguresCall = chromaApiV2.getFiguresForStream(streamId, figureOffsetId, PHOTO_LIMIT)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(
                            response -> onStreamFiguresFetched(response),
                            error -> {
                                onFailed(error);
                                // Besides the shared onFailed handling, the view is told of the
                                // failure so it can stop the refresh spinner.
                                view.onFailedToGetStreamFigures();
                            }
                    );
        }
    }

    public void followAction(String streamId, boolean follow) {
        previousFollowAction = follow;
        chromaApi.followActionStream(streamId, new FollowStreamRequest(follow))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        response -> onStreamFollowAction(response),
                        error -> onFailed(error)
                );
    }

    /**
     * Drops the detail and figures requests in flight, so their results never reach a view that is
     * gone. A follow request is left to finish.
     */
    public void unsubscribe() {
        if (disposableStreamDetailCall != null) disposableStreamDetailCall.dispose();
        if (disposableFiguresCall != null) disposableFiguresCall.dispose();
    }

    // region Helper Methods

    private void onStreamFollowAction(Response<Void> response) {
        view.onFollowActionSuccesful(previousFollowAction);
    }

    private void onStreamDetailFetched(StreamDetailResponse response) {
        if (response != null) {
            view.onStreamDetailFetched(response.getStream());
        }
    }

    private void onStreamFiguresFetched(GetFiguresResponse response) {
        // The active flag is cleared first so the next scroll can fetch. The meta then decides
        // whether a next page exists and where it starts.
        isThereActiveRequest = false;
        view.dismissLoadingDialog();
        hasMoreFigure = response.getMeta().hasMore();
        figureOffsetId = response.getMeta().getNextOffsetId();
        // The first response after a reset replaces the list and clears the mark; every later
        // response is appended.
        if (isRefreshing) {
            isRefreshing = false;
            view.loadStreamFigures(response);
        } else {
            view.loadMoreStreamFigures(response);
        }
    }

    // endregion
}
