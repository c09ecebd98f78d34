/*
 * Plain holder of one suggested category id, which SuggestedIDRequestTypeAdapter reads through the
 * getter to build a nested JSON body.
 */
package com.landetec.models.network;

public class SuggestedIDRequest {

    private String suggestedCategoryId;

    public SuggestedIDRequest(String suggestedCategoryId) {
        this.suggestedCategoryId = suggestedCategoryId;
    }

    public String getSuggestedCategoryId() {
        return suggestedCategoryId;
    }
}
