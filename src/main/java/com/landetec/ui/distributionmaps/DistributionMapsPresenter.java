/*
 * Loads data for the distribution maps screen: a raw tile body handed to the view as a string, and
 * paged cluster figures. Each call runs on the IO scheduler and reports on the Android main
 * thread, to fetchedClusters or figuresFetched on success and to the inherited onFailed on error.
 * Paging state is offsetId, hasMore and the inherited isThereActiveRequest flag, and clearMeta
 * resets all three.
 */
package com.landetec.ui.distributionmaps;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import okhttp3.ResponseBody;

public class DistributionMapsPresenter extends BasePresenter {

    private DistributionMapsContract.View view;
    private ChromaApiV2 chromaApiV2;
    private Disposable disposable;
    private String offsetId;
    private Boolean hasMore;

    DistributionMapsPresenter(DistributionMapsContract.View view, ChromaApiV2 chromaApiV2) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
    }


    /**
     * The subscription is not stored in disposable, so clearMeta does not cancel a tile request.
     */
    public void getClustersTile(String clusterId) {
        chromaApiV2.getClustersTile(clusterId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::fetchedClusters, this::onFailed);
    }

    private void fetchedClusters(ResponseBody responseBody) {
        try {
            view.clustersTileFetched(responseBody.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void clearMeta() {
        offsetId = null;
        hasMore = null;
        isThereActiveRequest = false;
        if (disposable != null) {
            disposable.dispose();
        }
    }

    /**
     * Skipped while a page is loading or once the server reported no more pages; hasMore null
     * means no page has loaded yet, and a null offsetId asks for the first page.
     */
    public void getClusterFigures(String clusterSize, String clusterId, boolean forYouFeed) {

        if (isThereActiveRequest) {
            return;
        }

        if (hasMore != null && !hasMore) {
            return;
        }

        isThereActiveRequest = true;

        disposable = chromaApiV2.getClusterFigures(clusterSize, clusterId, forYouFeed, offsetId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::figuresFetched, this::onFailed);

    }

    private void figuresFetched(GetFiguresResponse figuresResponse) {
        isThereActiveRequest = false;
        offsetId = figuresResponse.getMeta().getNextOffsetId();
        hasMore = figuresResponse.getMeta().hasMore();
        view.clusterFiguresFetched(figuresResponse.getFigures());
    }
}
