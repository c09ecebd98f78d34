/*
 * Gson-mapped, read-only model of one activity entry: a verb string, the acting users, an optional
 * related user and target user, an id and a creation date. The related object is kept as an
 * untyped JsonElement, so its shape is not fixed here and callers decode it themselves.
 * ActivityType collects the known verb strings as constants. Any key missing from the JSON leaves
 * its field null.
 */
package com.landetec.models;

import com.google.gson.JsonElement;
import com.google.gson.annotations.SerializedName;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

public class Activity {

    /**
     * Activity Verb, one of {@link ActivityType}
     * figure_edit = activity involves an edit to a figure
     * fields_edit = activity involves an edit to a figure's fields
     */
    @SerializedName(value = "verb")
    private String verb;

    /**
     * Users behind the activity; null when the key is absent and possibly empty otherwise, so
     * callers should check both.
     */
    @SerializedName(value = "actors")
    private List<User> actors;

    /**
     * Object related to the activity, kept as raw JSON
     */
    @SerializedName(value = "related_object")
    private JsonElement relatedObject;

    @SerializedName(value = "related_user")
    private User relatedUser;

    @SerializedName(value = "target_user")
    private User targetUser;

    @SerializedName(value = "id")
    private String id;

    /**
     * Kept as the raw server string; no date parsing happens in this class.
     */
    @SerializedName(value = "creation_date")
    private String creationDate;

    public String getVerb() {
        return verb;
    }

    public List<User> getActors() {
        return actors;
    }

    public JsonElement getRelatedObject() {
        return relatedObject;
    }

    public User getRelatedUser() {
        return relatedUser;
    }

    public User getTargetUser() {
        return targetUser;
    }

    public String getId() {
        return id;
    }

    public String getCreationDate() {
        return creationDate;
    }

    /**
     * Constant holder for values to compare with getVerb(). SOURCE retention drops the annotation
     * after compilation, and nothing checks verb against these, so an unknown verb from the server
     * is kept as is.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ActivityType {
        String COMMENT = "comment";
        String LIKE = "like";
        String FOLLOW = "follow";
        String ADD_FIGURE = "figure_add";
        String EDIT_FIGURE = "figure_edit";
        String EDIT_FIGURE_FIELDS = "fields_edit";
    }

}
