package com.google.android.gms.maps;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.maps.model.TileOverlay;
import com.google.android.gms.maps.model.TileOverlayOptions;
import com.google.android.gms.maps.model.TileProvider;
import com.google.android.gms.maps.model.UrlTileProvider;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for Google Maps' GoogleMap: draws nothing but keeps its markers, tile overlays and
 * camera (target and zoom, capped by the max zoom preference). Projection: Web Mercator with
 * 256 px tiles, the camera target at the centre of the SupportMapFragment's view.
 * <ul>
 * <li>animateCamera applies the update and calls the callback's onFinish, posted on the main
 * looper; bounds are fitted to the view size less twice the padding (256 px if not laid out).
 * <li>setOnMapLoadedCallback runs the callback, posted.
 * <li>Tiles: each UrlTileProvider is asked (getTileUrl) for the tile under the camera target at the
 * camera's whole zoom, once per tile, when its overlay is added (posted) and after each camera
 * move.
 * <li>A tap on the fragment's view at (x, y) becomes a LatLng by the projection. If a marker click
 * listener is set (a maps-utils layer sets one), the markers are offered to it nearest first
 * whatever the distance, and the first it takes gets the tap; otherwise the map click listener
 * gets the LatLng.
 * </ul>
 */
public class GoogleMap {

    public static final int MAP_TYPE_HYBRID = 4;

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    View view;
    private CameraPosition camera;
    private int mapType;
    private float maxZoom = 21;
    private final List<Marker> markers = new ArrayList<>();
    private final Map<TileProvider, Set<String>> tileOverlays = new LinkedHashMap<>();
    private OnMapClickListener mapClickListener;
    private OnMarkerClickListener markerClickListener;

    GoogleMap(GoogleMapOptions options) {
        camera = options.camera != null ? options.camera : new CameraPosition.Builder().target(new LatLng(0, 0)).build();
        mapType = options.mapType;
    }

    public CameraPosition getCameraPosition() {
        return camera;
    }

    public void setMapType(int mapType) {
        this.mapType = mapType;
    }

    public void setMaxZoomPreference(float maxZoom) {
        this.maxZoom = maxZoom;
        if (camera.zoom > maxZoom) moveTo(camera.target, maxZoom);
    }

    public void resetMinMaxZoomPreference() {
        maxZoom = 21;
    }

    public Marker addMarker(MarkerOptions options) {
        Marker marker = new Marker(options, markers);
        markers.add(marker);
        return marker;
    }

    public TileOverlay addTileOverlay(TileOverlayOptions options) {
        tileOverlays.put(options.getTileProvider(), new HashSet<>());
        MAIN.post(this::requestTiles);
        return new TileOverlay(() -> tileOverlays.remove(options.getTileProvider()));
    }

    public void animateCamera(CameraUpdate update) {
        animateCamera(update, null);
    }

    public void animateCamera(CameraUpdate update, CancelableCallback callback) {
        MAIN.post(() -> {
            if (update.bounds == null) {
                moveTo(update.target, update.zoom);
            } else {
                int width = view != null && view.getWidth() > 0 ? view.getWidth() : 256;
                int height = view != null && view.getHeight() > 0 ? view.getHeight() : 256;
                double east = x(update.bounds.northeast.longitude), west = x(update.bounds.southwest.longitude);
                double spanX = east >= west ? east - west : east + 1 - west;
                double spanY = y(update.bounds.southwest.latitude) - y(update.bounds.northeast.latitude);
                double scale = Math.min((width - 2 * update.padding) / spanX, (height - 2 * update.padding) / spanY) / 256;
                moveTo(update.bounds.getCenter(), (float) (Math.log(scale) / Math.log(2)));
            }
            if (callback != null) callback.onFinish();
        });
    }

    public void setOnMapLoadedCallback(OnMapLoadedCallback callback) {
        MAIN.post(callback::onMapLoaded);
    }

    public void setOnMapClickListener(OnMapClickListener listener) {
        mapClickListener = listener;
    }

    public void setOnMarkerClickListener(OnMarkerClickListener listener) {
        markerClickListener = listener;
    }

    private void moveTo(LatLng target, float zoom) {
        camera = new CameraPosition.Builder().target(target).zoom(Math.max(0, Math.min(maxZoom, zoom))).build();
        requestTiles();
    }

    private void requestTiles() {
        int zoom = (int) camera.zoom;
        int count = 1 << zoom;
        int tileX = (int) Math.min(count - 1, x(camera.target.longitude) * count);
        int tileY = (int) Math.min(count - 1, y(camera.target.latitude) * count);
        for (Map.Entry<TileProvider, Set<String>> overlay : tileOverlays.entrySet()) {
            if (overlay.getKey() instanceof UrlTileProvider && overlay.getValue().add(tileX + "/" + tileY + "/" + zoom)) {
                ((UrlTileProvider) overlay.getKey()).getTileUrl(tileX, tileY, zoom);
            }
        }
    }

    /** A tap at (x, y) in the fragment's view. */
    void onTap(float tapX, float tapY) {
        double worldSize = 256 * Math.pow(2, camera.zoom);
        double pointX = x(camera.target.longitude) + (tapX - view.getWidth() / 2.0) / worldSize;
        double pointY = y(camera.target.latitude) + (tapY - view.getHeight() / 2.0) / worldSize;
        LatLng latLng = new LatLng(Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * pointY)))), pointX * 360 - 180);
        if (markerClickListener != null) {
            List<Marker> nearest = new ArrayList<>(markers);
            nearest.sort(Comparator.comparingDouble(marker -> Math.pow(marker.getPosition().latitude - latLng.latitude, 2)
                    + Math.pow(marker.getPosition().longitude - latLng.longitude, 2)));
            for (Marker marker : nearest) {
                if (markerClickListener.onMarkerClick(marker)) return;
            }
        }
        if (mapClickListener != null) mapClickListener.onMapClick(latLng);
    }

    /** Web Mercator x of a longitude, 0..1 across the world. */
    private static double x(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Web Mercator y of a latitude, 0 (north) .. 1 (south). */
    private static double y(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-85.05, Math.min(85.05, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    public interface OnMapLoadedCallback {

        void onMapLoaded();
    }

    public interface OnMapClickListener {

        void onMapClick(LatLng latLng);
    }

    /** Stand-in note: not called by the app; the maps-utils stand-in layer uses it. */
    public interface OnMarkerClickListener {

        boolean onMarkerClick(Marker marker);
    }

    public interface CancelableCallback {

        void onFinish();

        void onCancel();
    }
}
