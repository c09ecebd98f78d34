/*
 * Gson response that maps the categories array to a Category list, exposed through
 * getLatestCategories.
 */
package com.landetec.models.network;

import com.landetec.models.Category;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetLatestCategoriesResponse {

    @SerializedName("categories")
    private List<Category> latestCategories;

    public List<Category> getLatestCategories() {
        return latestCategories;
    }
}
