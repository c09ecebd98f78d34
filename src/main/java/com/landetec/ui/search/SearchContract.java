/*
 * Declares the search screen's view callbacks: one receives the results for a query and one
 * receives the fetched search history.
 */
package com.landetec.ui.search;

import com.landetec.models.SearchHistory;
import com.landetec.mvp.MvpView;
import com.google.gson.JsonElement;

import java.util.List;

public class SearchContract {

    interface View extends MvpView {
        void onResultsFetched(String query, List<JsonElement> results);
        void onHistoryFetched(List<SearchHistory> searchHistoryList);
    }

}
