/*
 * Request body that wraps a Figure, so Gson serializes it under the JSON key "photo".
 */
package com.landetec.models.network;

import com.landetec.models.Figure;
import com.google.gson.annotations.SerializedName;

public class UpdateFigureRequest {

    @SerializedName("photo")
    private Figure figure;

    public UpdateFigureRequest(Figure figure) {
        this.figure = figure;
    }
}
