/*
 * Loads category details for the activity. fetchCategoryDetails shows the loading dialog, runs the
 * ChromaApi request on the IO scheduler and handles the result on the main thread.
 */
package com.landetec.ui.publish;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.GetCategoryDetailsResponse;
import com.landetec.network.ChromaApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import javax.inject.Inject;

public class PhotoSelectionPresenter extends BasePresenter {
  private PhotoSelectionContract.View view;
  private ChromaApi chromaApi;

  @Inject
  PhotoSelectionPresenter(PhotoSelectionContract.View view, ChromaApi chromaApi) {
    this.view = view;
    this.chromaApi = chromaApi;
  }

  public void fetchCategoryDetails(String categoryId) {
    view.showLoadingDialog();
    chromaApi.getCategoryDetailsForPublish(categoryId)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> onCategoryDetailsFetched(response), e -> onFailed(e));
  }

  /**
   * On success the dialog is dismissed before the category is handed to the view; errors go to
   * BasePresenter's onFailed instead.
   */
  private void onCategoryDetailsFetched(GetCategoryDetailsResponse response) {
    view.dismissLoadingDialog();
    view.onCategoryDetailsFetched(response.getCategory());
  }
}
