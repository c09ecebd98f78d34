package com.google.android.libraries.places.compat;

import java.util.Iterator;
import java.util.List;

/**
 * Stand-in for Places compat's AutocompletePredictionBufferResponse: the predictions of one query. It
 * holds a plain list, so release has nothing to free.
 */
public class AutocompletePredictionBufferResponse implements Iterable<AutocompletePrediction> {

    private final List<AutocompletePrediction> predictions;

    AutocompletePredictionBufferResponse(List<AutocompletePrediction> predictions) {
        this.predictions = predictions;
    }

    @Override
    public Iterator<AutocompletePrediction> iterator() {
        return predictions.iterator();
    }

    public void release() {
    }
}
