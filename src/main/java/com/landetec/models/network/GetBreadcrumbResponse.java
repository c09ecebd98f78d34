/*
 * Gson response that exposes the single category object through getCategory.
 */
package com.landetec.models.network;

import com.landetec.models.Category;
import com.google.gson.annotations.SerializedName;

public class GetBreadcrumbResponse {

    @SerializedName("category")
    private Category category;

    public Category getCategory() {
        return category;
    }
}
