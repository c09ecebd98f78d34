/*
 * Loads figures page by page from ChromaApiV2 on the io scheduler and delivers results on the main
 * thread, replacing the view's list after a reset and appending otherwise. loadFigures resets the
 * paging state and then calls loadMoreFigures, which is the only place a request starts.
 */
package com.landetec.ui.homestream;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HomeStreamPresenter extends BasePresenter {

    private final HomeStreamContract.View view;

    // MEMBERS
    private ChromaApiV2 chromaApiV2;
    private Disposable disposableFiguresCall;
    private boolean isRefreshing = false;
    private Boolean hasMoreFigure;
    private Integer figureOffset;

    HomeStreamPresenter(HomeStreamContract.View view, ChromaApiV2 chromaApiV2) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
    }

    public void loadMoreFigures() {
        // A null hasMoreFigure means no page has arrived since the reset, so a request goes out
        // whenever none is active; figureOffset is null for that first request.
        if (!isThereActiveRequest && (hasMoreFigure == null || hasMoreFigure)) {
            isThereActiveRequest = true;
            disposableFiguresCall = chromaApiV2.getFigures(figureOffset)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(this::photosFetched, this::photosError);
        }
    }

    public void loadFigures() {
        if (disposableFiguresCall != null){
            // Disposing the old call keeps its result from landing after the reset and being taken
            // as the first page.
            disposableFiguresCall.dispose();
        }
        isThereActiveRequest = false;
        hasMoreFigure = null;
        figureOffset = null;

        isRefreshing = true;
        loadMoreFigures();
    }

    private void photosError(Throwable throwable) {
        // isRefreshing stays set on failure, so after a failed reload the next successful page
        // still replaces the list.
        isThereActiveRequest = false;
        view.onFailedToGetPhotos();
    }

    private void photosFetched(GetFiguresResponse getFiguresResponse) {
        isThereActiveRequest = false;
        view.dismissLoadingDialog();

        hasMoreFigure = getFiguresResponse.getMeta().hasMore();
        figureOffset = getFiguresResponse.getMeta().getNextOffset();
        if (isRefreshing) {
            isRefreshing = false;
            view.setPhotos(getFiguresResponse.getFigures());
        } else {
            view.addPhotos(getFiguresResponse.getFigures());
        }
    }
}
