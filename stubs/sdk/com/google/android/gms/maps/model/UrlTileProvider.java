package com.google.android.gms.maps.model;

import java.net.URL;

/**
 * Stand-in for Google Maps' UrlTileProvider: the stand-in GoogleMap calls getTileUrl for the tile
 * under its camera target (see GoogleMap) and ignores the answer.
 */
public abstract class UrlTileProvider implements TileProvider {

    public UrlTileProvider(int width, int height) {
    }

    public abstract URL getTileUrl(int x, int y, int zoom);
}
