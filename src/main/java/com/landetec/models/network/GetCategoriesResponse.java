/*
 * Parses a category listing into three parts: a meta block with bounding boxes and a category id,
 * a list of categories, and an optional container category. getCategoiesAndCategoryContainer
 * merges the list and the container into one new list. It marks the container so that callers can
 * tell it apart from the ordinary categories.
 */
package com.landetec.models.network;

import android.text.TextUtils;

import com.landetec.models.BaseMeta;
import com.landetec.models.Category;
import com.landetec.models.LatLngBound;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GetCategoriesResponse {

    @SerializedName("meta")
    private Meta meta;

    @SerializedName("categories")
    private List<Category> categories;

    @SerializedName("category_container")
    private Category categoryContainer;


    public Meta getMeta() {
        return meta;
    }


    /**
     * Copies into a fresh list, so the parsed categories list is not changed, and throws
     * NullPointerException if categories was absent from the JSON. The container is added last,
     * and only when it exists with a non-empty id. For example, two categories plus a container
     * with an id give three entries, with the container at index 2. setContainer mutates the
     * stored container on every call.
     */
    public List<Category> getCategoiesAndCategoryContainer() {
        List<Category> categoriesAndContainer = new ArrayList<>();

        categoriesAndContainer.addAll(categories);

        if (categoryContainer != null && !TextUtils.isEmpty(categoryContainer.getId())) {
            categoryContainer.setContainer(true);
            categoriesAndContainer.add(categoryContainer);
        }

        return categoriesAndContainer;
    }

    public static class Meta extends BaseMeta {

        @SerializedName("bounding_box")
        List<LatLngBound> boundingBoxList;

        @SerializedName("category")
        CategoryMeta categoryMeta;

        /**
         * Returns null instead of throwing when meta has no category object.
         */
        public String getCategoryId() {
            return categoryMeta != null ? categoryMeta.id : null;
        }

        public List<LatLngBound> getBoundingBoxList() {
            return boundingBoxList;
        }
    }

    /**
     * Only the id of the meta's category object is read, and Gson ignores its other keys.
     */
    static class CategoryMeta {

        @SerializedName("id")
        String id;
    }

}
