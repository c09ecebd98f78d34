package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' TileOverlay: the handle GoogleMap.addTileOverlay returns. The app only
 * keeps it; the stand-in GoogleMap holds the overlay's provider.
 */
public final class TileOverlay {
}
