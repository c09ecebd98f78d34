/*
 * Gson response that maps the photos array to Figure objects, alongside a BaseMeta parsed from
 * meta.
 */
package com.landetec.models.network;

import com.landetec.models.BaseMeta;
import com.landetec.models.Figure;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetFiguresResponse {

    @SerializedName("meta")
    private BaseMeta meta;

    @SerializedName("photos")
    private List<Figure> figures;

    public List<Figure> getFigures() {
        return figures;
    }

    public BaseMeta getMeta() {
        return meta;
    }
}
