/*
 * Sends a stream settings update through ChromaApi and reports the saved stream back to the view.
 */
package com.landetec.ui.streams.streamsettings;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.StreamDetailResponse;
import com.landetec.models.network.StreamSettingsUpdateWrapper;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class StreamSettingsPresenter extends BasePresenter {

  private StreamSettingsContract.View view;
  private ChromaApi chromaApi;

  StreamSettingsPresenter(StreamSettingsContract.View view, ChromaApi chromaApi) {
    this.view = view;
    this.chromaApi = chromaApi;
  }

  public void updateStreamSettings(String id, StreamSettingsUpdateWrapper request){
    // The request runs on the IO scheduler and its result is delivered on the Android main thread,
    // so the view callback can update the UI. Errors are passed to the base class method onFailed.
    chromaApi.updateStreamSettings(id, request)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(
            response -> StreamSettingsPresenter.this.onStreamUpdated(response),
            throwable -> StreamSettingsPresenter.this.onFailed(throwable)
        );
  }

  private void onStreamUpdated(StreamDetailResponse streamDetailResponse){
    // Unwraps the response so that the view receives only the updated StreamDetail.
    view.onStreamSettingsUpdated(streamDetailResponse.getStream());
  }
}
