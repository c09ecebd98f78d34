package com.landetec.models;

import com.google.gson.annotations.SerializedName;

/**
 * Base meta object holds information used for making Paginated api calls.
 */

public class BaseMeta {


    /**
     * Indicates if there are more objects to be retrieved.
     */
    @SerializedName(value = "has_more")
    private Boolean hasMore;

    /**
     * Indicates the number of total objects matched by the request
     */
    @SerializedName(value = "total")
    private Integer total;

    /**
     * Offset for the next page.
     */
    @SerializedName("next_offset")
    private Integer nextOffset;


    /**
     * Offset id for the next page.
     */
    @SerializedName("next_offset_id")
    private String nextOffsetId;

    /**
     * Boxed, so this is null when has_more is absent, and unboxing it in a condition throws.
     */
    public Boolean hasMore() {
        return hasMore;
    }

    public Integer getTotal() {
        return total;
    }

    /**
     * Also boxed and null when absent; do not unbox without checking.
     */
    public Integer getNextOffset() {
        return nextOffset;
    }

    public String getNextOffsetId() {
        return nextOffsetId;
    }
}
