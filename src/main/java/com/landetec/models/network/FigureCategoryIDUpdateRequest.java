package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

/**
 * This class is needed to update the Figure category ID.
 */
public class FigureCategoryIDUpdateRequest {

    /**
     * Nests the payload under photo, producing {"photo":{"category_id":...}}.
     */
    @SerializedName("photo")
    private CategoryIDUpdatePayload categoryIDUpdatePayload;

    public FigureCategoryIDUpdateRequest(CategoryIDUpdatePayload categoryIDUpdatePayload) {
        this.categoryIDUpdatePayload = categoryIDUpdatePayload;
    }
}
