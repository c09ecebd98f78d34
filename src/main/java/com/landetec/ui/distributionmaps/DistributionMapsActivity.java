/*
 * Shows a hybrid map centred on a cluster location with a pin, and below it a horizontal strip of
 * the cluster's figures. onCreatedAndBound injects dependencies, reads the launch extras, creates
 * the map fragment and requests the first figures. onMapReady sets up TileMapUtil, which reports
 * tile URLs; the presenter fetches their GeoJSON, and the activity hands it back to TileMapUtil as
 * a layer. Tapping a feature on that layer switches the strip and pin to that cluster, and
 * scrolling to the strip's end requests more figures for the current cluster.
 */
package com.landetec.ui.distributionmaps;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.landetec.core.BaseActivity;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.homestream.PhotosAdapter;
import com.landetec.ui.publish.PublishPhotosItemDecoration;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.TileMapUtil;
import com.landetec.utils.UiUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;

import java.util.List;

public class DistributionMapsActivity extends BaseActivity implements DistributionMapsContract.View,
    PhotosAdapter.OnClickListener, TileMapUtil.TileUrlListener, OnMapReadyCallback, Layer.OnFeatureClickListener {

    DistributionMapsPresenter distributionMapsPresenter;

    Toolbar toolbar;

    RecyclerView photosRecyclerView;

    private PhotosAdapter photosAdapter;

    TileMapUtil tileMapUtil;

    /**
     * Pin at latLng, kept so it can be removed when another cluster is tapped.
     */
    private Marker currentMarker;
    /**
     * Null until onMapReady. The map paths that can run earlier check it first.
     */
    private GoogleMap distributionMaps;

    private LatLng latLng;
    private String clusterId;
    /**
     * Defaults to 12 when the launch intent has no zoom_level extra.
     */
    private float zoomLevel;
    private Category category;
    private User user;
    /**
     * Null when no category was passed, in which case cluster figures are requested with a null
     * category id.
     */
    private String categoryId;

    int photoGridSpace;

    /**
     * Packs the launch arguments under the keys that onCreatedAndBound reads back. LatLng,
     * Category and User go in as Parcelables.
     */
    public static Intent newIntent(Context context, LatLng latLng, String clusterId, float zoomLevel, Category category,
        User user) {
        Intent intent = new Intent(context, DistributionMapsActivity.class);
        intent.putExtra("latlng", latLng);
        intent.putExtra("cluster_id", clusterId);
        intent.putExtra("zoom_level", zoomLevel);
        intent.putExtra("category", category);
        intent.putExtra("user", user);
        return intent;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_distribution_maps;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come first because it sets distributionMapsPresenter, which the end of
        // this method uses.
        DaggerDistributionMapsComponent.builder()
            .appComponent(getApp().getAppComponent())
            .distributionMapsModule(new DistributionMapsModule(this))
            .build()
            .inject(this);
        Intent intent = getIntent();
        latLng = intent.getParcelableExtra("latlng");
        clusterId = intent.getStringExtra("cluster_id");
        zoomLevel = intent.getFloatExtra("zoom_level", 12f);
        category = intent.getParcelableExtra("category");
        user = intent.getParcelableExtra("user");
        if (category != null) {
            categoryId = category.getId();
        }
        // Gives the map fragment the target and zoom as its starting camera, so the map opens at
        // the cluster before initDistributionMaps animates.
        CameraPosition cameraPosition = new CameraPosition.Builder()
                .target(latLng)
                .zoom(zoomLevel)
                .build();
        GoogleMapOptions options = new GoogleMapOptions()
                .camera(cameraPosition);
        SupportMapFragment mapFragment = SupportMapFragment.newInstance(options);
        getSupportFragmentManager().beginTransaction().replace(R.id.distribution_fragment_map, mapFragment).commit();
        // The map arrives later in onMapReady; the figure request below does not wait for it.
        mapFragment.getMapAsync(this);

        toolbar.setNavigationOnClickListener(view -> finish());
        setupRecyclerView();
        distributionMapsPresenter.getClusterFigures(clusterId, categoryId, true);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);

        photosAdapter = new PhotosAdapter(this, false);
        photosRecyclerView.setAdapter(photosAdapter);
        PublishPhotosItemDecoration itemDecoration = new PublishPhotosItemDecoration(getResources()
                .getDimensionPixelSize(R.dimen.keyline_1));
        photosRecyclerView.addItemDecoration(itemDecoration);
        photosRecyclerView.setLayoutManager(layoutManager);
        // Reaching the end of the strip calls onScrolledEnd, which asks the presenter again with
        // the current clusterId and categoryId.
        photosRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, () -> onScrolledEnd()));
    }

    private void onScrolledEnd() {
        distributionMapsPresenter.getClusterFigures(clusterId, categoryId, true);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        distributionMaps = googleMap;
        distributionMaps.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        // TileMapUtil needs the map instance, so it can only be created here. Its listeners are
        // registered before initDistributionMaps so that tile URLs and feature clicks reach this
        // activity.
        tileMapUtil = new TileMapUtil(this, distributionMaps, user);
        tileMapUtil.setCurrentCategory(category);
        tileMapUtil.setFeatureClickListener(this);
        tileMapUtil.setTileUrlListener(this);
        initDistributionMaps();
    }

    private void addMarker() {
        // Anchor (0.5, 1) puts the bottom centre of the pin icon on the coordinate, and zIndex 1
        // draws it above markers left at the default 0.
        MarkerOptions currentPosition = new MarkerOptions()
                .position(latLng)
                .icon(UiUtils.bitmapDescriptorFromVector(this, R.drawable.ic_coordinates_pin))
                .anchor(0.5f, 1)
                .zIndex(1f);
        currentMarker = distributionMaps.addMarker(currentPosition);
    }

    private void initDistributionMaps() {
        if (distributionMaps != null) {
            addMarker();
            CameraUpdate cameraUpdate = CameraUpdateFactory.newLatLngZoom(latLng, zoomLevel);
            // The tile overlay is added only after the map has loaded and the camera has finished
            // animating to latLng at zoomLevel. If the animation is cancelled, onCancel does
            // nothing and no overlay is added.
            distributionMaps.setOnMapLoadedCallback(() -> {
                distributionMaps.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
                    @Override
                    public void onFinish() {
                        tileMapUtil.addTileOverlay();
                    }

                    @Override
                    public void onCancel() {

                    }
                });
            });
        }
    }

    @Override
    public void onFeatureClick(Feature feature) {
        // Only a feature with geometry changes the selection; a null feature or geometry is
        // ignored.
        if (feature != null) {
            if (feature.getGeometry() != null) {
                // Clearing the adapter and calling clearMeta before the request starts the strip
                // afresh for the tapped cluster.
                photosAdapter.clear();
                distributionMapsPresenter.clearMeta();
                clusterId = feature.getId();
                distributionMapsPresenter.getClusterFigures(clusterId, categoryId, true);

                if (currentMarker != null) {
                    currentMarker.remove();
                }

                // The geometry object is cast to LatLng, so clickable features must be points. The
                // pin is then redrawn there.
                latLng = (LatLng) feature.getGeometry().getGeometryObject();
                addMarker();
            }
        }
    }

    @Override
    public void onTileUrlIsReady(String url) {
        // Tile URLs from TileMapUtil are fetched through the presenter, and the result comes back
        // in clustersTileFetched.
        distributionMapsPresenter.getClustersTile(url);
    }

    @Override
    public void clustersTileFetched(String features) {
        if (distributionMaps != null) {
            // GeoJSON features from the presenter are drawn as a layer; this is skipped if the map
            // is not ready.
            tileMapUtil.addGeoJsonLayerToMap(features);
        }
    }

    @Override
    public void clusterFiguresFetched(List<Figure> figures) {
        // Sizes cells so that two fit across the screen with the grid spacing taken off. Example:
        // a 1080 px screen with photoGridSpace 16 gives width (1080 - 32) / 2 = 524 px, and a 400
        // px tall strip gives height 400 - 32 = 368 px.
        Point screenSize = new Point();
        getWindowManager().getDefaultDisplay().getSize(screenSize);

        photosAdapter.setWidth((screenSize.x - (photoGridSpace * 2)) / 2);
        photosAdapter.setHeight(photosRecyclerView.getHeight() - (photoGridSpace * 2));

        photosAdapter.addItems(figures);
    }

    @Override
    public void onFigureClicked(List<Figure> figures, Figure figure) {
        // Stores the whole list in FigureUtils, then opens the detail screen for the tapped
        // figure. Request code 1001 tags its result.
        FigureUtils.setFigureList(figures);
        startActivityForResult(FigureDetailActivity.newIntent(this, figure, false, false), 1001);
    }

    /**
     * Category taps in the strip are ignored on this screen.
     */
    @Override
    public void onCategoryClicked(Figure figure) {

    }
}
