/*
 * Gson response that exposes the single category object from the JSON as a Category.
 */
package com.landetec.models.network;

import com.landetec.models.Category;
import com.google.gson.annotations.SerializedName;

public class GetCategoryDetailsResponse {

    @SerializedName("category")
    private Category category;

    public Category getCategory() {
        return category;
    }
}
