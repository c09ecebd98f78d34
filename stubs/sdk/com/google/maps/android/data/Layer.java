package com.google.maps.android.data;

/**
 * Stand-in for android-maps-utils' Layer: keeps the feature click listener of a layer.
 */
public abstract class Layer {

    protected OnFeatureClickListener featureClickListener;

    public abstract void addLayerToMap();

    public abstract void removeLayerFromMap();

    public void setOnFeatureClickListener(OnFeatureClickListener listener) {
        featureClickListener = listener;
    }

    public interface OnFeatureClickListener {

        void onFeatureClick(Feature feature);
    }
}
