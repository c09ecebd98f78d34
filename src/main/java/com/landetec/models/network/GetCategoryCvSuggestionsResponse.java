/*
 * Gson response that exposes the suggested_categories array as a list of Category, which is null
 * when the key is absent.
 */
package com.landetec.models.network;

import com.landetec.models.Category;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCategoryCvSuggestionsResponse {

    @SerializedName("suggested_categories")
    private List<Category> suggestedCategories;

    public List<Category> getSuggestedCategories() {
        return suggestedCategories;
    }
}
