/*
 * Gson response that exposes one Figure from photo, and its private constructor leaves creation to
 * Gson reflection.
 */
package com.landetec.models.network;

import com.landetec.models.Figure;
import com.google.gson.annotations.SerializedName;

public class GetFigureDetailsResponse {

    @SerializedName("photo")
    private Figure figure;


    private GetFigureDetailsResponse() {}

    public Figure getFigure() {
        return figure;
    }
}
