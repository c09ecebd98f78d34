/*
 * Draws a category's observations on a Google map. addTileOverlay installs a tile provider that
 * never returns tile images; it only formats each tile's URL for the current category and user and
 * hands it to a TileUrlListener. addGeoJsonLayerToMap inserts a tile URL into a resource template
 * and parses the result as GeoJSON, styles features that have a count as scaled dots, and merges
 * later layers into the first one. setCurrentCategory must come before tiles are requested, since
 * each tile URL reads the category id.
 */
package com.landetec.utils;

import android.content.Context;

import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.User;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.UrlTileProvider;
import com.google.maps.android.data.Layer;
import com.google.maps.android.data.geojson.GeoJsonFeature;
import com.google.maps.android.data.geojson.GeoJsonLayer;
import com.google.maps.android.data.geojson.GeoJsonPointStyle;

import java.net.URL;

import org.json.JSONException;
import org.json.JSONObject;

public class TileMapUtil {

    private Context context;
    private GoogleMap googleMap;
    private Category currentCategory;
    private User user;
    private TileUrlListener tileUrlListener;
    private Layer.OnFeatureClickListener featureClickListener;
    private TileOverlay tileOverlay;
    private GeoJsonLayer geoJsonLayer;

    public TileMapUtil(Context context, GoogleMap googleMap, User user) {
        this.context = context;
        this.googleMap = googleMap;
        this.user = user;
    }

    public void setCurrentCategory(Category currentCategory) {
        this.currentCategory = currentCategory;
    }

    public void setTileUrlListener(TileUrlListener tileUrlListener) {
        this.tileUrlListener = tileUrlListener;
    }

    public void setFeatureClickListener(Layer.OnFeatureClickListener featureClickListener) {
        this.featureClickListener = featureClickListener;
    }

    /**
     * Removes the previous GeoJSON layer and overlay first, so each call starts a fresh map state
     * and the next GeoJSON layer is built anew.
     */
    public void addTileOverlay() {
        if (geoJsonLayer != null) {
            geoJsonLayer.removeLayerFromMap();
            geoJsonLayer = null;
        }

        if (tileOverlay != null) {
            tileOverlay.remove();
            tileOverlay = null;
        }

        // The provider only reports tile URLs to the listener and never serves tiles itself
        UrlTileProvider tileProvider = new UrlTileProvider(256, 256) {
            @Override
            public URL getTileUrl(int x, int y, int z) {
                // Formats x, y, zoom, the category id and the user id onto the base URL; the user
                // id is written as "null" when there is no user.
                String tileUrl = BaseUrlUtils.getBaseUrl() + String.format(context.getString(R.string.tile_url), x, y, z, currentCategory.getId(), user != null ? user.getId() : null);

                if (tileUrlListener != null) {
                    tileUrlListener.onTileUrlIsReady(tileUrl);
                }

                // Returning null means no tile image is drawn for this tile.
                return null;
            }
        };

        this.tileOverlay = googleMap.addTileOverlay(new TileOverlayOptions().tileProvider(tileProvider));
    }

    /**
     * Styles every feature that has a "count" property, which must parse as an integer. Features
     * of a new layer are added to the main layer only when checkForDuplicate is set and no feature
     * with the same id is already there.
     */
    private void initLayer(GeoJsonLayer geoJsonLayer, boolean checkForDuplicate) {
        Iterable<GeoJsonFeature> features = geoJsonLayer.getFeatures();

        for (GeoJsonFeature feature : features) {
            if (feature.hasProperty("count")) {
                int value = Integer.valueOf(feature.getProperty("count"));
                float pointStyleFactor = 1;

                // Dot scale grows with count: over 1000 gives 3, over 600 gives 2, over 50 gives
                // 1.5, and anything else 1; a count of 700 gives 2.
                if (value > 1000) {
                    pointStyleFactor = 3;
                } else if (value > 600) {
                    pointStyleFactor = 2;
                } else if (value > 50) {
                    pointStyleFactor = 1.5f;
                }

                GeoJsonPointStyle pointStyle = new GeoJsonPointStyle();
                pointStyle.setIcon(UiUtils.bitmapDescriptorFromVectorWithScale(context, R.drawable.ic_cluster_dot, pointStyleFactor));
                pointStyle.setAnchor(0.5f, 0.5f);
                feature.setPointStyle(pointStyle);

                if (this.geoJsonLayer != geoJsonLayer && checkForDuplicate && !isAddedAlready(feature)) {
                    this.geoJsonLayer.addFeature(feature);
                }
            }
        }

        // The listener goes on the main layer, which holds the merged features.
        if (featureClickListener != null) {
            this.geoJsonLayer.setOnFeatureClickListener(featureClickListener);
        }
    }

    private boolean isAddedAlready(GeoJsonFeature compareFeature) {
        if (compareFeature == null) {
            return false;
        }
        // Existing features are matched by id, so each feature in the main layer needs a non-null
        // id.
        String idToCompare = compareFeature.getId();
        Iterable<GeoJsonFeature> features = geoJsonLayer.getFeatures();

        for (GeoJsonFeature feature : features) {
            if (feature != null && feature.getId().equals(idToCompare)) {
                return true;
            }
        }

        return false;
    }

    public void addGeoJsonLayerToMap(String tileUrl) {
        try {
            String geoJsonLayerString = String.format(context.getString(R.string.transform_to_geo_json_layer), tileUrl);

            // The first layer becomes the main layer; later layers serve only as sources of
            // features merged into it.
            if (geoJsonLayer == null) {
                geoJsonLayer = new GeoJsonLayer(googleMap, new JSONObject(geoJsonLayerString));
                initLayer(geoJsonLayer, false);
            } else {
                GeoJsonLayer newGeoJsonLayer = new GeoJsonLayer(googleMap, new JSONObject(geoJsonLayerString));
                initLayer(newGeoJsonLayer, true);
            }

            // Removing and re-adding the layer redraws it with any merged features. Invalid JSON
            // is logged and leaves the map as it was.
            geoJsonLayer.removeLayerFromMap();
            geoJsonLayer.addLayerToMap();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public interface TileUrlListener {

        void onTileUrlIsReady(String tileUrl);
    }
}
