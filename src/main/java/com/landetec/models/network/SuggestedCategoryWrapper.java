/*
 * Gson wrapper that exposes the category object as the suggested Category.
 */
package com.landetec.models.network;

import com.landetec.models.Category;
import com.google.gson.annotations.SerializedName;

public class SuggestedCategoryWrapper {

    @SerializedName("category")
    private Category suggestedCategory;

    public Category getSuggestedCategory() {
        return suggestedCategory;
    }
}
