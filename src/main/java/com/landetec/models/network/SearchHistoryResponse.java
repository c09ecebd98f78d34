/*
 * Gson response that maps the objects array to SearchHistory entries, returned by getResults.
 */
package com.landetec.models.network;

import com.landetec.models.SearchHistory;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchHistoryResponse {

    @SerializedName("objects")
    private List<SearchHistory> results;

    public List<SearchHistory> getResults() {
        return results;
    }
}
