/*
 * Builds display strings for a category: a title from its common or plain name plus its keywords,
 * and a subtitle from its scientific name or its parent chain.
 */
package com.landetec.utils;

import android.text.TextUtils;

import com.landetec.models.Category;

public class CategoryUtils {

    public static String getCategoryDescription(Category category) {
        String name;
        if (!TextUtils.isEmpty(category.getCommonName())) {
            name = category.getCommonName();
        } else {
            name = category.getName();
        }

        if (!TextUtils.isEmpty(category.getKeywords())) {
            // Splits keywords on commas and appends each non-empty one after a bar. For example,
            // Moth with keywords "night,,wing" gives "Moth | night | wing".
            String[] keywords = category.getKeywords().split(",");
            for (int i = 0; i < keywords.length; i++) {
                if (!TextUtils.isEmpty(keywords[i])) {
                    name += " | " + keywords[i];
                }
            }
        }
        return name;
    }

    public static String getCategoryInfo(Category category) {
        String categoryInfo = "";
        if (!TextUtils.isEmpty(category.getScientificName())) {
            categoryInfo = category.getScientificName();
        } else {
            // Joins parent names from index size-2 down to 0, so the last entry is left out. For
            // example, parents [A, B, C] give "B, A", and fewer than two parents give an empty
            // string.
            for (int i = category.getParentCategoryList().size() - 2; i >= 0; i--) {
                if (i == category.getParentCategoryList().size() - 2) {
                    categoryInfo = category.getParentCategoryList().get(i).getName();
                } else {
                    categoryInfo = categoryInfo + ", " + category.getParentCategoryList().get(i).getName();
                }
            }
        }
        return categoryInfo;
    }
}
