/*
 * Fetches the stream list and passes it to the view. getStreams subscribes to ChromaApi on an io
 * thread and delivers the result on the main thread, where onStreamsFetched forwards it to the
 * view's showStreams. unsubscribe disposes the subscription stored in the disposable field.
 */
package com.landetec.ui.streams;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.StreamsResponse;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Fragment Streams logic prototype
 */

public class FragmentStreamsPresenter extends BasePresenter {

    private FragmentStreamsContract.View view;
    private ChromaApiV2 chromaApiV2;
    private ChromaApi chromaApi;
    /**
     * Holds only the subscription from the latest getStreams call, and unsubscribe disposes that
     * one.
     */
    private Disposable disposable;

    @Inject
    FragmentStreamsPresenter(FragmentStreamsContract.View view,
                             ChromaApiV2 chromaApiV2,
                             ChromaApi chromaApi) {

        this.view = view;
        this.chromaApiV2 = chromaApiV2;
        this.chromaApi = chromaApi;
    }

    public void getStreams(String authToken) {
        // The network call runs on an io thread. observeOn moves the result to the main thread, so
        // showStreams can update views.
        disposable = chromaApi.getStreams(authToken, true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onStreamsFetched, this::onFailed);
    }

    /**
     * Drops the request in flight, so its result never reaches a view that is gone.
     */
    public void unsubscribe() {
        if (disposable != null) disposable.dispose();
    }

    private void onStreamsFetched(StreamsResponse response) {
        // This runs on the main thread because of observeOn in getStreams.
        view.showStreams(response);
    }
}
