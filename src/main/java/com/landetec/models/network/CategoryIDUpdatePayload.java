/*
 * Gson body fragment that carries one category id under the category_id key.
 */
package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

public class CategoryIDUpdatePayload {

    @SerializedName("category_id")
    String categoryId;

    public CategoryIDUpdatePayload(String categoryId) {
        this.categoryId = categoryId;
    }
}
