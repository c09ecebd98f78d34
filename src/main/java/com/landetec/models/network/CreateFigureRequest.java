/*
 * Request body that wraps one Figure under the JSON key photo for Gson.
 */
package com.landetec.models.network;

import com.landetec.models.Figure;
import com.google.gson.annotations.SerializedName;

public class CreateFigureRequest {

    @SerializedName("photo")
    private Figure figure;

    public CreateFigureRequest(Figure figure) {
        this.figure = figure;
    }
}
