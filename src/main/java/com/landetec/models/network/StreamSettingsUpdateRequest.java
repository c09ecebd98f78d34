/*
 * Request body for stream settings that holds a title under name, included and excluded category
 * id lists, author ids under user_ids, and a public flag.
 */
package com.landetec.models.network;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StreamSettingsUpdateRequest {


    /**
     * Keeps the given lists as they are without copying, so later changes by the caller show up
     * when Gson serializes. Under Gson's default settings, null lists are left out of the output,
     * while isPublic is always written.
     */
    public StreamSettingsUpdateRequest(String streamTitle, List<String> categoryIds, List<String> excludedCategoryIds, List<String> authorIds, boolean isPublic) {
        this.streamTitle = streamTitle;
        this.categoryIds = categoryIds;
        this.excludedCategoryIds = excludedCategoryIds;
        this.authorIds = authorIds;
        this.isPublic = isPublic;
    }

    @SerializedName("name")
    private String streamTitle;

    @SerializedName("category_ids")
    private List<String> categoryIds;

    @SerializedName("excluded_category_ids")
    private List<String> excludedCategoryIds;

    @SerializedName("user_ids")
    private List<String> authorIds;

    @SerializedName("is_public")
    private boolean isPublic;

}
