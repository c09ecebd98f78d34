/*
 * Runs user searches for the select-author screen. querySearch subscribes to
 * ChromaApiV2.searchUsers on an io thread. Results are reported to the view on the main thread,
 * together with the query that produced them.
 */
package com.landetec.ui.publish;

import com.landetec.core.BasePresenter;
import com.landetec.models.User;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import javax.inject.Inject;

public class SelectAuthorPresenter extends BasePresenter {

  private SelectAuthorContract.View view;
  private ChromaApiV2 chromaApiV2;
  private String searchQuery;
  private Disposable disposable;

  @Inject
  SelectAuthorPresenter(SelectAuthorContract.View view, ChromaApiV2 chromaApiV2, ChromaApi chromaApi) {
    this.view = view;
    this.chromaApiV2 = chromaApiV2;
  }

  public void cancelCurrentQuerySearch() {
    searchQuery = null;
    if (disposable != null) {
      disposable.dispose();
    }
  }

  public void querySearch(String query) {
    // Disposing the earlier subscription first keeps at most one search running, and searchQuery
    // names the latest search started.
    cancelCurrentQuerySearch();
    searchQuery = query;
    disposable = chromaApiV2.searchUsers(query).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(this::onSearchResults, this::onFailed);

  }

  private void onSearchResults(List<User> fetchedlist) {
    view.onResultsFetched(searchQuery, fetchedlist);
  }

}
