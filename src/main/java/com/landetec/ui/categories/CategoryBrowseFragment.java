/*
 * Shows one category's browsing screen: a child area that switches between a category list and a
 * photo list, above a hybrid Google minimap. onCreatedAndBound injects the presenter, reads the
 * arguments written by newInstance, loads the list, and then creates the map. When the map is
 * ready, onMapReady builds a TileMapUtil, and initDistributionMaps either adds the tile overlay
 * directly or first animates the camera onto the category's bounding boxes. The tile URL goes to
 * the presenter, the fetched clusters text comes back through clustersTileFetched into a GeoJSON
 * layer, and tapping a feature opens DistributionMapsActivity.
 */
package com.landetec.ui.categories;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.View;
import android.widget.FrameLayout;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.LatLngBound;
import com.landetec.models.User;
import com.landetec.ui.distributionmaps.DistributionMapsActivity;
import com.landetec.utils.LocationUtils;
import com.landetec.utils.TileMapUtil;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.GoogleMapOptions;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.maps.android.data.Feature;
import com.google.maps.android.data.Layer;

import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;

public class CategoryBrowseFragment extends BaseFragment implements CategoryBrowseContract.View, TileMapUtil.TileUrlListener, Layer.OnFeatureClickListener {

    /**
     * Stays null until onMapReady runs. clustersTileFetched and onCreatedAndBound test it to tell
     * whether the map and tileMapUtil exist yet.
     */
    private GoogleMap distributionMaps;
    private SupportMapFragment mapFragment;
    @Inject
    CategoryBrowsePresenter presenter;
    @BindView(R.id.categorybrowsing_layout_map)
    FrameLayout mapLayout;
    /**
     * Created in onMapReady at the same time as distributionMaps, so it is non-null whenever
     * distributionMaps is.
     */
    TileMapUtil tileMapUtil;

    private Category category;
    private int position;
    private String username;
    private boolean isFollowingOnly;
    private int flow;
    private User user;

    public CategoryBrowseFragment() {
        // Required empty public constructor
    }

    /**
     * Values go into the arguments Bundle rather than fields, so a fragment the system recreates
     * through the empty constructor can still read them in onCreatedAndBound.
     */
    public static CategoryBrowseFragment newInstance(Category category, int position,
                                                     String username, boolean isFollowingPhotos,
                                                     int flow, User user) {

        Bundle args = new Bundle();
        args.putParcelable("category", category);
        args.putInt("position", position);
        args.putString("username", username);
        args.putBoolean("is_following_only", isFollowingPhotos);
        args.putInt("flow", flow);
        args.putParcelable("user", user);

        CategoryBrowseFragment fragment = new CategoryBrowseFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_category_browse;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {

        // Injection comes first so that presenter is set before any map callback can reach
        // onTileUrlIsReady.
        DaggerCategoryBrowseComponent.builder()
                .appComponent(getApp().getAppComponent())
                .categoryBrowseModule(new CategoryBrowseModule(this))
                .build()
                .inject(this);


        Bundle args = getArguments();

        category = args.getParcelable("category");
        position = args.getInt("position");
        username = args.getString("username");
        isFollowingOnly = args.getBoolean("is_following_only");
        // Defaults to -1 when no flow was stored, while position defaults to 0.
        flow = args.getInt("flow", -1);
        user = args.getParcelable("user");

        loadCategoryList();


        // These checks cover a later pass through this method after onMapReady has already run. In
        // that case the existing tile helper and map are reused instead of attaching a new map
        // fragment.
        if (tileMapUtil != null) {
            tileMapUtil.setCurrentCategory(category);
        }

        if (distributionMaps != null) {
            initDistributionMaps(category);
        } else {
            initMap(category);

        }

    }

    @Override
    public void clustersTileFetched(String clustersTile) {
        // Responses that arrive before a map exists are dropped. tileMapUtil is assigned together
        // with the map, so this check also guards it.
        if (distributionMaps != null) {
            tileMapUtil.addGeoJsonLayerToMap(clustersTile);
        }
    }

    public Category getCategory() {
        return category;
    }

    /**
     * Reuses the list fragment tagged with TAG plus the category id only if it holds a category
     * whose parent list has the same size as the current one; otherwise a fresh instance is added.
     * Example: a cached fragment with 3 parent categories, against a current category with 5, is
     * removed and replaced by a new one.
     */
    public void loadCategoryList() {
        FragmentManager fragmentManager = getChildFragmentManager();
        CategoryListFragment mCategoryListFragment =
                (CategoryListFragment) fragmentManager.findFragmentByTag(CategoryListFragment.TAG + category.getId());

        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        if (mCategoryListFragment == null || mCategoryListFragment.getCategory() == null ||
                mCategoryListFragment.getCategory().getParentCategoryList().size() != category.getParentCategoryList().size()) {
            if (mCategoryListFragment != null) {
                // The removal is committed in its own transaction, queued ahead of the add
                // transaction, so the old fragment with the same tag goes first.
                getChildFragmentManager().beginTransaction().remove(mCategoryListFragment).commit();
            }
            fragmentTransaction.add(R.id.categorybrowse_layout_fragment,
                    CategoryListFragment.newInstance(category, username, isFollowingOnly, position, flow),
                    CategoryListFragment.TAG + category.getId());

        } else {
            fragmentTransaction.replace(R.id.categorybrowse_layout_fragment,
                    mCategoryListFragment, CategoryListFragment.TAG + category.getId());
        }
        fragmentTransaction.commit();

    }

    /**
     * Only acts while the fragment is added. It reuses a tagged photo list if one exists, and
     * replace swaps it into the same container the category list uses.
     */
    public void loadPhotoList() {
        if (isAdded()) {
            FragmentManager fragmentManager = getChildFragmentManager();
            PhotoListFragment mPhotoListFragment = (PhotoListFragment)
                    fragmentManager.findFragmentByTag(PhotoListFragment.TAG + category.getId());
            if (mPhotoListFragment == null) {
                mPhotoListFragment = PhotoListFragment.newInstance(category, username, isFollowingOnly, flow);
            }
            FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
            fragmentTransaction.replace(R.id.categorybrowse_layout_fragment,
                    mPhotoListFragment, PhotoListFragment.TAG + category.getId());
            fragmentTransaction.commit();
        }
    }


    /**
     * Returns true only when the shared container currently holds a PhotoListFragment, which tells
     * callers which of the two child screens is showing. Returns false when the fragment is not
     * added.
     */
    public boolean isShowingFigures() {
        if (isAdded()) {
            Fragment dashboardFragment = getChildFragmentManager().findFragmentById(R.id.categorybrowse_layout_fragment);
            return dashboardFragment instanceof PhotoListFragment;
        }
        return false;
    }


    /**
     * A distance from findDistanceInKm of 6000 or more adds the tile overlay at the current camera
     * position. A smaller distance first fits the camera to the boxes and adds the overlay only
     * when the animation finishes. Example: a value of 8000 goes straight to addTileOverlay, while
     * 500 zooms in first. A null bounding box list hides the map area.
     */
    private void initDistributionMaps(Category category) {
        if (distributionMaps != null && category != null) {
            List<LatLngBound> boundingBoxList = category.getBoundingBoxList();
            if (boundingBoxList != null) {
                mapLayout.setVisibility(View.VISIBLE);
                double distance = LocationUtils.findDistanceInKm(boundingBoxList);
                if (distance >= 6000) {
                    tileMapUtil.addTileOverlay();
                } else {
                    // Padding is 10% of the map view's width (108 px for a 1080 px-wide view), or
                    // 0 if the view does not exist yet.
                    CameraUpdate cameraUpdate =
                            CameraUpdateFactory.newLatLngBounds(LocationUtils.getBoundingBox(boundingBoxList), mapFragment.getView() != null ?
                                    (int) (mapFragment.getView().getWidth() * 0.1f) : 0);
                    // The camera move waits for the map to finish loading, because a bounds-based
                    // update needs the map to be laid out. If the animation is cancelled, onCancel
                    // does nothing and no overlay is added.
                    distributionMaps.setOnMapLoadedCallback(() -> distributionMaps.animateCamera(cameraUpdate, new GoogleMap.CancelableCallback() {
                        @Override
                        public void onFinish() {
                            tileMapUtil.addTileOverlay();
                        }

                        @Override
                        public void onCancel() {

                        }
                    }));

                }
            } else {
                mapLayout.setVisibility(View.GONE);
            }
        }
    }

    private void initMap(Category category) {
        if (category != null) {
            List<LatLngBound> boundingBoxList = category.getBoundingBoxList();
            if (boundingBoxList != null) {
                mapLayout.setVisibility(View.VISIBLE);

                //Center the minimap on the bounding box of the category.
                LatLngBounds bb = LocationUtils.getBoundingBox(boundingBoxList);
                // Only the center is set, so zoom is left at the builder's default until
                // initDistributionMaps fits the bounds.
                CameraPosition cameraPosition = new CameraPosition.Builder()
                        .target(bb.getCenter())
                        .build();
                GoogleMapOptions options = new GoogleMapOptions().camera(cameraPosition).mapType(GoogleMap.MAP_TYPE_HYBRID);
                mapFragment = SupportMapFragment.newInstance(options);
                //attach map fragment to layout
                getChildFragmentManager().beginTransaction().replace(R.id.categorybrowsing_layout_map, mapFragment).commit();
                // The map fragment is placed in mapLayout's container. getMapAsync later calls
                // onMapReady on the main thread once the map is available.
                mapFragment.getMapAsync(this::onMapReady);


            } else {
                mapLayout.setVisibility(View.GONE);

            }
        }
    }

    /**
     * Sets up the shared map state in order: the map, then a TileMapUtil bound to it and the user,
     * the category and both listeners. initDistributionMaps is called last because it needs all of
     * these.
     */
    public void onMapReady(GoogleMap googleMap) {
        distributionMaps = googleMap;
        tileMapUtil = new TileMapUtil(getContext(), distributionMaps, user);
        if (category != null) {
            tileMapUtil.setCurrentCategory(category);
        }
        tileMapUtil.setFeatureClickListener(this);
        tileMapUtil.setTileUrlListener(this);
        initDistributionMaps(category);


    }

    @Override
    public void onTileUrlIsReady(String clustersTileUrl) {
        presenter.getClustersTile(clustersTileUrl);
    }

    @Override
    public void onFeatureClick(Feature feature) {

        // Features without geometry are ignored. The geometry object is cast to LatLng and passed
        // on with the feature id, the current camera zoom, the category and the user.
        if (feature != null && feature.getGeometry() != null) {
            LatLng latLng = (LatLng) feature.getGeometry().getGeometryObject();

            startActivity(DistributionMapsActivity.newIntent(getContext(), latLng, feature.getId(),
                    distributionMaps.getCameraPosition().zoom, category, user));
        }
    }
}
