/*
 * Gson-mapped, read-only comment record from an activity: body text, the author given both as a
 * user id and as a nested User, and an optional suggested category given both as an id and as a
 * nested SuggestedCategoryWrapper. Any key missing from the JSON leaves its field null.
 */
package com.landetec.models;

import com.landetec.models.network.SuggestedCategoryWrapper;
import com.google.gson.annotations.SerializedName;

public class ActivityComment {

    @SerializedName(value = "id")
    private String id;

    @SerializedName(value = "body")
    private String body;

    @SerializedName(value = "user_id")
    private String userId;

    @SerializedName(value = "user")
    private User user;

    /**
     * Filled from a key separate from the nested wrapper below, so either one may be present
     * without the other.
     */
    @SerializedName(value = "suggested_category_id")
    private String suggestedCategoryId;

    @SerializedName(value = "suggested_category")
    private SuggestedCategoryWrapper suggestedCategoryWrapper;


    public String getId() {
        return id;
    }

    public String getBody() {
        return body;
    }

    public String getUserId() {
        return userId;
    }

    public User getUser() {
        return user;
    }

    public String getSuggestedCategoryId() {
        return suggestedCategoryId;
    }

    public SuggestedCategoryWrapper getSuggestedCategoryWrapper() {
        return suggestedCategoryWrapper;
    }
}
