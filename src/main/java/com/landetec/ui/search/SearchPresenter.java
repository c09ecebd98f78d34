/*
 * Runs the search screen's network calls. History is fetched, deleted and inserted through
 * chromaApi, and text searches go through chromaApiV2. Each request works on the io scheduler and
 * delivers its result or error on the Android main thread, so view callbacks run on the UI thread.
 * Only text searches are tracked, by one disposable and the current query.
 */
package com.landetec.ui.search;

import com.landetec.core.BasePresenter;
import com.landetec.models.SearchHistory;
import com.landetec.models.network.SearchHistoryResponse;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.google.gson.JsonElement;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import retrofit2.Response;

public class SearchPresenter extends BasePresenter {

    private SearchContract.View view;
    private ChromaApiV2 chromaApiV2;
    private ChromaApi chromaApi;

    private Disposable disposable;
    private String searchQuery;

    SearchPresenter(SearchContract.View view, ChromaApiV2 chromaApiV2, ChromaApi chromaApi) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
        this.chromaApi = chromaApi;
    }


    public void fetchSearchHistory() {
        chromaApi
                .getSearchHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onHistoryFetched,
                        this::onFailed);
    }


    public void deleteSearchHistory() {
        chromaApi
                .deleteSearchHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onVoidSearchHistoryResponse,
                        this::onFailed);
    }

    public void insertSearchHistory(String id, String type) {
        // The constructor takes type first, then id, the reverse of this method's parameters.
        SearchHistory searchHistory = new SearchHistory(type, id);
        chromaApi
                .insertSearchHistory(searchHistory)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onVoidSearchHistoryResponse,
                        this::onFailed);
    }

    private void onVoidSearchHistoryResponse(Response<Void> voidResponse) {

    }


    private void onHistoryFetched(SearchHistoryResponse searchHistoryResponse) {
        view.onHistoryFetched(searchHistoryResponse.getResults());
    }

    public void cancelCurrentQuerySearch() {
        // Disposing stops the earlier search from delivering results. The field is not reset, but
        // disposing an already finished subscription again is harmless.
        searchQuery = null;

        if (disposable != null) {
            disposable.dispose();
        }
    }

    public void querySearch(String query) {

        // Cancelling first keeps at most one search in flight. A slower, older query therefore
        // cannot deliver results after the newer one.
        cancelCurrentQuerySearch();

        // Set before subscribing so that onSearchResults can pair the results with the query that
        // produced them.
        searchQuery = query;

        disposable = chromaApiV2.search(query)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::onSearchResults,
                        this::onFailed
                );
    }

    private void onSearchResults(List<JsonElement> results) {
        view.onResultsFetched(searchQuery, results);
    }

}
