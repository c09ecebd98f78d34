package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' TileProvider. getTile is left out: the stand-in map draws nothing and
 * only asks UrlTileProviders for their tile URLs.
 */
public interface TileProvider {
}
