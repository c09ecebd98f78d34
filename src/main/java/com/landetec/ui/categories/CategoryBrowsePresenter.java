/*
 * Fetches clusters tile data for the browse view. getClustersTile requests the URL on the IO
 * scheduler and delivers the response body on the Android main thread. There the body is read as a
 * string and passed to view.clustersTileFetched.
 */
package com.landetec.ui.categories;

import com.landetec.core.BasePresenter;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;

import javax.inject.Inject;

import okhttp3.ResponseBody;

public class CategoryBrowsePresenter extends BasePresenter {

    private CategoryBrowseContract.View view;
    private ChromaApiV2 chromaApiV2;

    @Inject
    CategoryBrowsePresenter(CategoryBrowseContract.View view, ChromaApiV2 chromaApiV2) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
    }

    public void getClustersTile(String clustersTileUrl) {
        chromaApiV2.getClustersTile(clustersTileUrl)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> fetchedClusters(res), err -> onFailed(err));
    }


    /**
     * Reading the body can throw IOException. In that case the error is only printed, and the view
     * gets no callback.
     */
    private void fetchedClusters(ResponseBody res) {
        try {
            view.clustersTileFetched(res.string());
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
