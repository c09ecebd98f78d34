package com.google.android.gms.maps.model;

/**
 * Stand-in for Google Maps' TileOverlay: the handle GoogleMap.addTileOverlay returns. The stand-in
 * GoogleMap holds the overlay's provider; remove takes it off the map.
 */
public final class TileOverlay {

    private final Runnable remover;

    public TileOverlay(Runnable remover) {
        this.remover = remover;
    }

    public void remove() {
        remover.run();
    }
}
