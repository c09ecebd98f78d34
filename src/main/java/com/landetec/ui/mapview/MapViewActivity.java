/*
 * Shows a figure's or place's location on a hybrid Google map with markers, above a horizontal,
 * paginated strip of photos for that place. onCreatedAndBound reads the figure and place extras,
 * derives the coordinates, place and placeId, and requests the first page. The presenter returns
 * figures through placeFiguresFetched, and scrolling to the end requests more with the same
 * placeId. The map arrives asynchronously in onMapReady, which then places markers and fits the
 * camera using the place and coordinates read at creation.
 */
package com.landetec.ui.mapview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.Field;
import com.landetec.models.Figure;
import com.landetec.models.Place;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.homestream.PhotosAdapter;
import com.landetec.ui.publish.PublishPhotosItemDecoration;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.UiUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindDimen;
import butterknife.BindView;

public class MapViewActivity extends BaseActivity implements PhotosAdapter.OnClickListener, MapViewContract.View, OnMapReadyCallback {
    @BindView(R.id.mapview_recyclerview_photos) RecyclerView photosRecyclerView;
    @BindView(R.id.toolbar) Toolbar toolbar;
    @BindDimen(R.dimen.map_view_photo_grid_spacing) int photoGridSpace;

    /**
     * Holds the GoogleMap once onMapReady delivers it. The marker and camera methods are reached
     * only from that callback.
     */
    GoogleMap mapFragment;

    private PhotosAdapter photosAdapter;
    private Figure figure;
    /**
     * Latitude at index 0 and longitude at index 1, taken from the figure or, as a fallback, from
     * its place.
     */
    private List<Double> coordinates;
    private Place place;
    private String placeId;
    /**
     * Kept so the previous markers can be removed before new ones are added.
     */
    private Marker coordinatesMarker;
    private Marker placeMarker;

    @Inject
    MapViewPresenter mapViewPresenter;

    /**
     * Either extra may be null; onCreatedAndBound handles each missing case.
     */
    public static Intent newIntent(Context context, Figure figure, Place place) {
        Intent intent = new Intent(context, MapViewActivity.class);
        intent.putExtra("figure", figure);
        intent.putExtra("place", place);
        return intent;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_map_view;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        DaggerMapViewComponent.builder()
                .appComponent(getApp().getAppComponent())
                .mapViewModule(new MapViewModule(this))
                .build()
                .inject(this);

        SupportMapFragment fragmentMap = (SupportMapFragment) getSupportFragmentManager()
                .findFragmentById(R.id.mapview_fragment_map);
        fragmentMap.getMapAsync(this); // async call

        figure = getIntent().getParcelableExtra("figure");
        if(figure != null) {
            coordinates = figure.getCoordinates();
        }

        // The figure's place and its coordinates are used only when no place extra was given. For
        // example, a figure with an empty coordinate list and no place extra takes its coordinates
        // from its own place.
        place = (Place) getIntent().getParcelableExtra("place");
        if(place == null && figure != null) {
            place = figure.getPlace();
            if((coordinates == null || coordinates.size()==0) && place != null) {
                coordinates = place.getCoordinates();
            }
        }

        if(place != null) {
            toolbar.setTitle(place.getPlaceName());
        }

        // The toolbar's navigation button closes the screen.
        toolbar.setNavigationOnClickListener(v -> {finish();});

        setupRecyclerView();
        // placeId must be set before the first fetch. It stays null when neither the figure's
        // place nor the place extra has an id.
        fetchPlaceId();
        mapViewPresenter.getPlaceFigures(placeId);
    }

    /**
     * Returns the first field whose type is "location", or null for a null list or no match.
     */
    public Field getLocationField(List<Field> fields) {
        if(fields != null) {
            for(Field field:fields) {
                if("location".equals(field.getFieldType())) {
                    return field;
                }
            }
        }
        return null;
    }

    private void fetchPlaceId() {
        // The id of the figure's place takes priority over the place extra.
        Place figurePlace = figure != null ? figure.getPlace() : null;
        if(figurePlace != null && figurePlace.getId() != null) {
            placeId = figurePlace.getId();
        } else if (place != null && place.getId() != null) {
            placeId = place.getId();
        }
    }

    private void setupRecyclerView() {
        // Horizontal list. Paging is driven by the scroll listener added below, which calls
        // onScrolledEnd.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        photosAdapter = new PhotosAdapter(this, false);
        photosRecyclerView.setAdapter(photosAdapter);
        photosRecyclerView.addItemDecoration(
                new PublishPhotosItemDecoration(getResources()
                        .getDimensionPixelSize(R.dimen.keyline_1)));
        photosRecyclerView.setLayoutManager(layoutManager);
        photosRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager,
                this::onScrolledEnd));
    }

    /**
     * Reuses the same placeId; a null placeId is passed on unchanged.
     */
    private void onScrolledEnd() {
        mapViewPresenter.getPlaceFigures(placeId);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mapFragment = googleMap;
        mapFragment.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // The cap of 12 also limits the bounds-fitting animation, so a single marker is not shown
        // at maximum zoom. updateMapCamera lifts the cap when that animation finishes.
        mapFragment.setMaxZoomPreference(12.0f);

        updateCamera();

    }

    private void updateMapCamera(LatLngBounds.Builder boundsBuilder) {

        // Zero padding lets the bounds reach the map edges.
        final CameraUpdate update = CameraUpdateFactory.newLatLngBounds(boundsBuilder.build(), 0);
        // A bounds update needs the map's size, so the animation waits for the map-loaded callback
        // rather than running at once.
        mapFragment.setOnMapLoadedCallback(() -> mapFragment.animateCamera(update, new GoogleMap.CancelableCallback(){

            @Override
            public void onCancel(){
            }

            @Override
            public void onFinish(){
                // Only a completed animation lifts the cap; if it is cancelled, the zoom limit of
                // 12 stays.
                mapFragment.resetMinMaxZoomPreference();
            }
        }));

    }

    private LatLngBounds.Builder getLatLongsBoundBuilder() {

        // Old markers are removed first so repeated calls do not stack duplicates.
        if(coordinatesMarker != null){
            coordinatesMarker.remove();
        }
        if(placeMarker != null){
            placeMarker.remove();
        }

        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        LatLng placeLatLng = null;
        // Place coordinates are read with index 0 as latitude and index 1 as longitude.
        if(place != null && place.getCoordinates() != null) {
            placeLatLng = new LatLng(place.getCoordinates().get(0), place.getCoordinates().get(1));
            placeMarker = mapFragment.addMarker(new MarkerOptions().position(placeLatLng)
                    .icon(UiUtils.bitmapDescriptorFromVector(MapViewActivity.this, R.drawable.ic_blue_dot))
                    .anchor(0.5f, 0.5f));
            builder.include(placeLatLng);
        }

        // Only a two-element list becomes a pin; any other size is skipped and adds nothing to the
        // bounds.
        if(coordinates != null && coordinates.size() == 2){
            LatLng latLng = new LatLng(coordinates.get(0), coordinates.get(1));
            MarkerOptions markerOptions = new MarkerOptions().position(latLng).icon(UiUtils.bitmapDescriptorFromVector(MapViewActivity.this, R.drawable.ic_coordinates_pin));
            coordinatesMarker = mapFragment.addMarker(markerOptions);

            if(placeLatLng != null && place.getCoordinates() != null) {
                // Example: place (10, 20) and coordinates (12, 25) give the offset point (14, 30).
                // The bounds then span 10..14 and 20..30, with the pin at their centre.
                if (!latLng.equals(placeLatLng)) {
                    // Mirror the place point around the coordinates so both stay in view
                    LatLng offsetCoordinate = new LatLng(latLng.latitude - (placeLatLng.latitude - latLng.latitude), latLng.longitude - (placeLatLng.longitude - latLng.longitude));
                    builder.include(offsetCoordinate);
                }
            }
            builder.include(latLng);
        }

        return builder;
    }

    private void updateCamera() {
        // At least one of the two must be set. getLatLongsBoundBuilder decides which points
        // actually enter the bounds.
        if (coordinates != null || place != null) {
            updateMapCamera(getLatLongsBoundBuilder());
        }
    }

    @Override
    public void placeFiguresFetched(List<Figure> figureList) {
        // Each photo is half the screen width minus two grid gaps wide, and as tall as the list
        // minus two gaps. For example, a 1080 px screen with 16 px spacing gives (1080 - 32) / 2 =
        // 524 px wide, and a 400 px list gives 368 px high.
        Point p = new Point();
        getWindowManager().getDefaultDisplay().getSize(p);
        photosAdapter.setWidth((p.x - photoGridSpace * 2) / 2);
        photosAdapter.setHeight(photosRecyclerView.getHeight() - photoGridSpace * 2);
        // New figures are appended, so each page extends the strip.
        photosAdapter.addItems(figureList);
    }

    @Override
    public void onFigureClicked(List<Figure> list, Figure figure) {
        // The whole list is stored in FigureUtils before the detail screen starts with request
        // code 1001.
        FigureUtils.setFigureList(list);
        startActivityForResult(FigureDetailActivity.newIntent(this, figure, false, false), 1001);
    }

    @Override
    public void onCategoryClicked(Figure figure) {

    }

}
