package com.google.maps.android.data.geojson;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.data.Geometry;
import com.google.maps.android.data.Layer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for android-maps-utils' GeoJsonLayer: reads a GeoJSON FeatureCollection (each feature's
 * "id", its "properties" as strings, and Point geometry as a LatLng; other geometries are left
 * null). On the map, as the real one, each point feature is a marker with its point style; a tap
 * on the stand-in map reaches the nearest feature marker (see GoogleMap) and then the feature
 * click listener.
 */
public class GeoJsonLayer extends Layer {

    private final GoogleMap map;
    private final List<GeoJsonFeature> features = new ArrayList<>();
    private final Map<Marker, GeoJsonFeature> markers = new HashMap<>();
    private boolean onMap;

    public GeoJsonLayer(GoogleMap map, JSONObject geoJsonFile) {
        this.map = map;
        // Only a top-level "features" array is read, so a lone Feature or a bare geometry object
        // yields no features here, while android-maps-utils parses both.
        JSONArray array = geoJsonFile.optJSONArray("features");
        for (int i = 0; array != null && i < array.length(); i++) {
            JSONObject feature = array.optJSONObject(i);
            JSONObject geometry = feature.optJSONObject("geometry");
            JSONArray coordinates = geometry != null && "Point".equals(geometry.optString("type"))
                    ? geometry.optJSONArray("coordinates") : null;
            Map<String, String> properties = new HashMap<>();
            JSONObject json = feature.optJSONObject("properties");
            if (json != null) {
                for (Iterator<String> keys = json.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    properties.put(key, json.isNull(key) ? null : json.optString(key));
                }
            }
            features.add(new GeoJsonFeature(coordinates != null
                    ? new Geometry<>(new LatLng(coordinates.optDouble(1), coordinates.optDouble(0))) : null,
                    feature.has("id") ? feature.optString("id") : null, properties));
        }
    }

    public Iterable<GeoJsonFeature> getFeatures() {
        return features;
    }

    /**
     * A null feature is added in this stub, while android-maps-utils throws
     * IllegalArgumentException.
     */
    public void addFeature(GeoJsonFeature feature) {
        features.add(feature);
        if (onMap) addMarker(feature);
    }

    @Override
    public void addLayerToMap() {
        onMap = true;
        for (GeoJsonFeature feature : features) addMarker(feature);
        map.setOnMarkerClickListener(marker -> {
            GeoJsonFeature feature = markers.get(marker);
            if (feature != null && featureClickListener != null) featureClickListener.onFeatureClick(feature);
            return feature != null;
        });
    }

    @Override
    public void removeLayerFromMap() {
        onMap = false;
        for (Marker marker : markers.keySet()) marker.remove();
        markers.clear();
    }

    private void addMarker(GeoJsonFeature feature) {
        if (feature.getGeometry() == null) return;
        GeoJsonPointStyle style = feature.pointStyle;
        markers.put(map.addMarker(new MarkerOptions().position((LatLng) feature.getGeometry().getGeometryObject())
                .icon(style.icon).anchor(style.anchorU, style.anchorV)), feature);
    }
}
