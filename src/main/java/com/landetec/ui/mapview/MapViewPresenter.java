/*
 * Loads a place's figures page by page and passes each page to the view. getPlaceFigures starts
 * one request on an IO thread and delivers the result on the main thread. figuresFetched then
 * records the next offset and whether more pages exist, so the following call continues from
 * there.
 */
package com.landetec.ui.mapview;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MapViewPresenter extends BasePresenter {

  private MapViewContract.View view;
  private ChromaApiV2 chromaApiV2;
  private Disposable disposable;

  private String offsetId;
  private Boolean hasMore;

  MapViewPresenter(MapViewContract.View view,
                          ChromaApiV2 chromaApiV2) {
    this.view = view;
    this.chromaApiV2 = chromaApiV2;
  }

  public void getPlaceFigures(String placeId) {
    // Calls are ignored while a request is in flight, and after the server reports no more pages.
    // hasMore is null before the first response, so this check does not block the first call.
    if(isThereActiveRequest) return;
    if(hasMore != null && !hasMore) return;

    isThereActiveRequest = true;

    disposable = chromaApiV2.getPlaceFigures(placeId, true, offsetId)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                    response -> figuresFetched(response),
                    error -> onFailed(error));

  }

  private void figuresFetched(GetFiguresResponse getFiguresResponse) {
    isThereActiveRequest = false;

    offsetId = getFiguresResponse.getMeta().getNextOffsetId();
    hasMore = getFiguresResponse.getMeta().hasMore();

    view.placeFiguresFetched(getFiguresResponse.getFigures());
  }

}
