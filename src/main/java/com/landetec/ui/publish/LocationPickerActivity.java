/*
 * Lets the user pick a location as a latitude/longitude pair, a place, or both, shows them on a
 * Google map and returns them as the activity result. Starting values come from the launching
 * intent: a geotag pair fills in missing coordinates, and a place's own coordinates are used when
 * coordinates are still null. Place suggestions reach LocationPickerPlacesAdapter from the
 * presenter (recent places and text searches) and from Google autocomplete predictions queried
 * here. The adapter refreshes only when both kinds of search report completion. Each change
 * re-renders the coordinate and place rows through setCoordinates and setPlace, and updateCamera
 * redraws the markers and camera bounds.
 */
package com.landetec.ui.publish;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.landetec.lepsnap.R;
import com.landetec.models.Place;
import com.landetec.network.googleplaces.AddressComponent;
import com.landetec.network.googleplaces.GooglePlace;
import com.landetec.utils.LocationUtils;
import com.landetec.utils.UiUtils;
import com.google.android.gms.maps.CameraUpdate;
import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;
import com.google.android.gms.tasks.Task;
import com.google.android.libraries.places.compat.AutocompletePrediction;
import com.google.android.libraries.places.compat.AutocompletePredictionBufferResponse;
import com.google.android.libraries.places.compat.GeoDataClient;
import com.google.android.libraries.places.compat.PlaceBufferResponse;
import com.google.android.libraries.places.compat.Places;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

public class LocationPickerActivity extends PublishBaseActivity implements
        LocationPickerContract.View, LocationPickerPlacesAdapter.LocationPickerPlacesAdapterListener,
        OnMapReadyCallback {

    @Inject
    LocationPickerPresenter locationPickerPresenter;

    @BindView(R.id.locationpicker_map_below_layout)
    CoordinatorLayout belowMapLayout;
    @BindView(R.id.locationpicker_map_rl)
    RelativeLayout mapLayout;
    @BindView(R.id.locationpicker_map_places_ll)
    LinearLayout placesLayout;
    @BindView(R.id.locationpicker_map_coordinates_tv)
    TextView coordinatesTextView;
    @BindView(R.id.locationpicker_map_coordinates_info_tv)
    TextView coordinatesInfoTextView;
    @BindView(R.id.locationpicker_map_coordinates_clear)
    ImageButton coordinatesClearButton;
    @BindView(R.id.locationpicker_map_place_et)
    EditText placeEditText;
    @BindView(R.id.locationpicker_map_place_info_tv)
    TextView placeInfoTextView;
    @BindView(R.id.locationpicker_map_place_clear)
    ImageButton placeClearButton;
    @BindView(R.id.locationpicker_transparent_layer)
    View transparentMapLayerView;
    @BindView(R.id.locationpicker_map_place_rv)
    RecyclerView placeRecyclerView;

    /**
     * Holds the GoogleMap, not a fragment; it is null until onMapReady, so map calls outside the
     * map's own listeners check it first.
     */
    private GoogleMap mapFragment;
    /**
     * Read lazily from a string resource by getGoogleMapsKey.
     */
    String mapsApiKey = null;

    /**
     * Both lists hold latitude at index 0 and longitude at index 1; coordinates being null or
     * empty means no coordinates are chosen.
     */
    private List<Double> geotagLocation;
    private List<Double> coordinates;
    private Place place;

    private Marker coordinatesMarker;
    private Marker placeMarker;
    private LocationPickerPlacesAdapter adapter;
    /**
     * True while coordinates equal the geotag pair; selects the geotag info text in
     * setCoordinates.
     */
    private boolean isGeotagLocation;
    private GeoDataClient geoDataClient;
    /**
     * Last camera bounds, saved only while coordinates exist, and passed as the bias for
     * autocomplete queries; null until then.
     */
    private LatLngBounds currentLatLngBounds;
    /**
     * Place built from a chosen autocomplete prediction, held until onGooglePlaceFound adds its
     * parent names.
     */
    private Place selectedGooglePlace;

    /**
     * Any of the three values may be null; the keys are the ones read back in onCreatedAndBound.
     */
    public static Intent newIntent(Context context, ArrayList<Double> geotagLocation,
                                   ArrayList<Double> coordinates, Place place) {
        Intent intent = new Intent(context, LocationPickerActivity.class);
        intent.putExtra("geotag_location", geotagLocation);
        intent.putExtra("coordinates", coordinates);
        intent.putExtra("place", place);
        return intent;
    }

    /**
     * Packs the pair as a two-element list under "coordinates", the same key and layout that
     * onActivityResult reads.
     */
    public static Intent resultIntent(Double latitude, Double longitude) {
        Intent intent = new Intent();
        ArrayList<Double> coordinates = new ArrayList<>();
        coordinates.add(latitude);
        coordinates.add(longitude);
        intent.putExtra("coordinates", coordinates);
        return intent;
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_location_picker;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come first because the presenter is used further down in this method.
        DaggerLocationPickerComponent.builder()
                .appComponent(getApp().getAppComponent())
                .locationPickerModule(new LocationPickerModule(this))
                .build()
                .inject(this);

        geoDataClient = Places.getGeoDataClient(this);

        adapter = new LocationPickerPlacesAdapter(this);
        placeRecyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        placeRecyclerView.setAdapter(adapter);

        SupportMapFragment mapFragment = (SupportMapFragment)
                getSupportFragmentManager().findFragmentById(R.id.locationpicker_fragment_map);

        Intent intent = getIntent();
        geotagLocation = (ArrayList<Double>) intent.getSerializableExtra("geotag_location");
        coordinates = (ArrayList<Double>) intent.getSerializableExtra("coordinates");

        // A geotag pair replaces missing coordinates; for example geotag [48.1, 11.5] with null
        // coordinates gives a new list [48.1, 11.5] and marks it as the geotag.
        if (geotagLocation != null && (coordinates == null || coordinates.size() == 0)) {
            isGeotagLocation = true;
            coordinates = new ArrayList<>();
            coordinates.add(geotagLocation.get(0));
            coordinates.add(geotagLocation.get(1));
        }

        place = intent.getParcelableExtra("place");
        // This assigns the place's own list, so the reference check in setCoordinates later shows
        // the place's primary-location text; an empty list from the intent is not replaced.
        if (coordinates == null && place != null) coordinates = place.getCoordinates();

        // Without a place, recent places and nearby Google places are requested; coordinates may
        // be null here.
        if (place == null) {
            locationPickerPresenter.getRecentPlaces();
            locationPickerPresenter.searchGooglePlaces(coordinates, getGoogleMapsKey());
        }
        else locationPickerPresenter.searchPlaces(coordinates, place.getPlaceName());
        // Markers and camera are drawn later in onMapReady, once the map exists.
        mapFragment.getMapAsync(this);

        setCoordinates();
        setPlace();

        // Focus hides the map and lets typing drive searches; userSelectedPlace detaches the
        // watcher again.
        placeEditText.setOnFocusChangeListener(((view, hasFocus) -> {
            if (hasFocus) {
                mapLayout.setVisibility(View.GONE);
                placeEditText.addTextChangedListener(textWatcher);
            }
        }));
    }

    @Override
    protected void oneUploadFinished(boolean numbUploadFinished) {

    }

    @Override
    protected void onPause() {
        super.onPause();
        hideKeyboard();
    }

    private String getGoogleMapsKey() {
        if (mapsApiKey == null) mapsApiKey = this.getString(R.string.google_api_key);
        return mapsApiKey;
    }

    /**
     * Renders the coordinates row from the coordinates field; the map is hidden only when there is
     * also no place, and the info line shows the geotag note first, then the place note, otherwise
     * nothing.
     */
    private void setCoordinates() {
        if (coordinates == null || coordinates.size() == 0) {
            coordinatesTextView.setText("");
            coordinatesInfoTextView.setVisibility(View.GONE);
            if (place == null) mapLayout.setVisibility(View.GONE);
            coordinatesClearButton.setVisibility(View.INVISIBLE);
        } else {
            // For example [59.3, 18.06] is shown as "59.3, 18.06".
            coordinatesTextView.setText(String.valueOf(coordinates.get(0)) + ", " +
                    String.valueOf(coordinates.get(1)));

            if (isGeotagLocation) {
                coordinatesInfoTextView.setVisibility(View.VISIBLE);
                coordinatesInfoTextView.setText(R.string.geotag_location_of_cover_image);
            }
            else if (place != null && coordinates == place.getCoordinates()) {
                coordinatesInfoTextView.setVisibility(View.VISIBLE);
                coordinatesInfoTextView.setText(String.format(getString(R.string.primary_location_of_somewhere),
                        place.getPlaceName()));
            }
            else coordinatesInfoTextView.setVisibility(View.GONE);

            mapLayout.setVisibility(View.VISIBLE);
            coordinatesClearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Renders the place row; parent names are shown in reverse order, so ["Country", "Region",
     * "Town"] becomes "Town, Region, Country".
     */
    private void setPlace() {
        if (place != null) {
            placeEditText.setText(place.getPlaceName());

            List<String> parents = place.getParentNames();
            if (parents == null || parents.size() == 0) placeInfoTextView.setVisibility(View.GONE);
            else {
                placeInfoTextView.setVisibility(View.VISIBLE);
                String parentsString = parents.get(parents.size() - 1);
                for (int i = parents.size() - 2; i >= 0; i--){
                    parentsString +=  ", " + parents.get(i);
                }
                placeInfoTextView.setText(parentsString);
            }
            mapLayout.setVisibility(View.VISIBLE);
            placeClearButton.setVisibility(View.VISIBLE);
        }
        else {
            placeEditText.setText("");
            placeInfoTextView.setText("");
            placeInfoTextView.setVisibility(View.GONE);
            // The map stays visible while a coordinates list exists, even an empty one.
            if (coordinates == null) mapLayout.setVisibility(View.GONE);
            placeClearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onMapReady(GoogleMap map) {
        mapFragment = map;
        mapFragment.setMapType(GoogleMap.MAP_TYPE_HYBRID);
        mapFragment.setMaxZoomPreference(12f);
        // A tap replaces the coordinates with the rounded tap position and moves the pin; the
        // camera is not moved.
        mapFragment.setOnMapClickListener((LatLng latLng) -> {
            isGeotagLocation = false;
            coordinates = new ArrayList<>();
            coordinates.add(LocationUtils.getRoundedValue(latLng.latitude));
            coordinates.add(LocationUtils.getRoundedValue(latLng.longitude));

            // Removing the old pin first keeps a single coordinates marker on the map.
            if (coordinatesMarker != null) coordinatesMarker.remove();
            setCoordinates();

            MarkerOptions options = new MarkerOptions().position(new LatLng(coordinates.get(0), coordinates.get(1)))
                    .icon(UiUtils.bitmapDescriptorFromVector(this, R.drawable.ic_coordinates_pin));
            coordinatesMarker = mapFragment.addMarker(options);
        });
        updateCamera();
    }

    /**
     * Uses zero padding around the bounds; the animation is deferred to the map-loaded callback
     * rather than run at once.
     */
    private void updateMapCamera(LatLngBounds.Builder builder) {
        LatLngBounds bounds = builder.build();
        CameraUpdate cu = CameraUpdateFactory.newLatLngBounds(bounds, 0);
        mapFragment.setOnMapLoadedCallback(() -> mapFragment.animateCamera(cu));
        // Bounds from a place alone are not saved, so they never bias autocomplete.
        if (coordinates != null) currentLatLngBounds = bounds;
    }

    /**
     * Clears both markers and redraws them from the current fields: a blue dot for the place's
     * coordinates and a pin for a full coordinates pair, adding each point to the bounds.
     */
    private LatLngBounds.Builder getLatLongsBoundBuilder() {
        if (coordinatesMarker != null) coordinatesMarker.remove();
        if (placeMarker != null) placeMarker.remove();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        if (place != null && place.getCoordinates() != null && mapFragment != null) {
            LatLng loc = new LatLng(place.getCoordinates().get(0), place.getCoordinates().get(1));

            MarkerOptions options = new MarkerOptions().position(loc)
                    .icon(UiUtils.bitmapDescriptorFromVector(this, R.drawable.ic_blue_dot))
                    .anchor(0.5f, 0.5f);
            placeMarker = mapFragment.addMarker(options);

            builder.include(loc);
        }

        if (coordinates != null && coordinates.size() == 2 && mapFragment != null) {
            LatLng loc = new LatLng(coordinates.get(0), coordinates.get(1));
            MarkerOptions options = new MarkerOptions().position(loc)
                    .icon(UiUtils.bitmapDescriptorFromVector(this, R.drawable.ic_coordinates_pin));
            coordinatesMarker = mapFragment.addMarker(options);
            builder.include(loc);
        }

        return builder;
    }

    /**
     * This runs only when the map is ready and there is a located place or a full latitude/longitude pair.
     */
    private void updateCamera() {
        // These conditions match the ones in getLatLongsBoundBuilder, so the builder always has at
        // least one point when build() runs in updateMapCamera.
        if (mapFragment != null && ((coordinates != null && coordinates.size() == 2)
                || (place != null && place.getCoordinates() != null)))
            updateMapCamera(getLatLongsBoundBuilder());
    }

    @OnClick(R.id.locationpicker_close_iv)
    void onCloseClick() {
        finish();
    }

    @OnClick(R.id.locationpicker_photo_detail_done)
    void onDoneButtonClick() {
        // Returns whatever coordinates and place are current, either of which may be null.
        setResult(RESULT_OK, PublishInfoFieldsActivity.locationResultIntent((ArrayList<Double>) coordinates, place));
        finish();
    }

    @OnClick(R.id.locationpicker_map_coordinates_layout)
    void onCoordinatesLayoutClick() {
        // Request code 1001 is the one onActivityResult handles.
        startActivityForResult(GpsLocationPickerActivity.newIntent(this,
                (ArrayList<Double>) geotagLocation, (ArrayList<Double>) coordinates), 1001);
    }

    @OnClick(R.id.locationpicker_transparent_layer)
    void onMapClick() {
        transparentMapLayerView.setVisibility(View.GONE);
        placeRecyclerView.setVisibility(View.GONE);
        if (mapFragment != null) mapFragment.resetMinMaxZoomPreference();
        LinearLayout.LayoutParams mapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                0, 1f);
        mapLayout.setLayoutParams(mapParams);
        LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        belowMapLayout.setLayoutParams(layoutparams);
    }

    @OnClick(R.id.locationpicker_map_places_ll)
    void onPlacesLayoutClick() {
        // A hidden overlay means the map is expanded, so this restores the fixed map height, the
        // zoom cap and the list, then recentres the camera.
        if (transparentMapLayerView.getVisibility() == View.GONE) {
            transparentMapLayerView.setVisibility(View.VISIBLE);
            placeRecyclerView.setVisibility(View.VISIBLE);
            if (mapFragment != null) mapFragment.setMaxZoomPreference(12f);
            LinearLayout.LayoutParams mapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.location_picker_map_height));
            mapLayout.setLayoutParams(mapParams);
            LinearLayout.LayoutParams layoutparams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            belowMapLayout.setLayoutParams(layoutparams);

            updateCamera();
        }
        else if (place == null) {
            mapLayout.setVisibility(View.GONE);
            placeEditText.requestFocus();
            placeEditText.addTextChangedListener(textWatcher);
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.toggleSoftInput(InputMethodManager.SHOW_FORCED,0);
        }
    }

    @OnClick(R.id.locationpicker_map_coordinates_clear)
    void onClearCoordinatesClick() {
        if (coordinatesMarker != null) coordinatesMarker.remove();
        isGeotagLocation = false;
        // Null rather than an empty list, so setPlace can keep the map shown only when a place
        // remains.
        coordinates = null;
        setCoordinates();
    }

    @OnClick(R.id.locationpicker_map_place_clear)
    void onClearPlaceClick() {
        if (placeMarker != null) placeMarker.remove();
        // Clearing the place does not change the coordinates.
        place = null;
        setPlace();
    }

    private void hideKeyboard() {
        InputMethodManager imm = (InputMethodManager)getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(placeEditText.getWindowToken(), 0);
    }

    @Override
    public void onRecentPlacesLoaded(List<Place> places) {
        adapter.setRecentPlaces(places);
    }

    @Override
    public void onPlacesFound(List<Place> places) {
        adapter.setChromaPlaces(places);
        updateAdapter();
    }

    @Override
    public void onGooglePlaceFound(GooglePlace googlePlace) {
        // Collects address parts by type, so a later component with the same type overwrites an
        // earlier one, and orders them broadest first: country, administrative area, postal town,
        // neighbourhood.
        List<String> parents = new ArrayList<>();

        if (googlePlace != null) {
            String admin_area_level_2 = "", postal_town = "", neighborhood = "", country = "";

            for (AddressComponent component : googlePlace.getAdressComponentList()) {
                for (String type : component.getTypes()) {
                    switch (type) {
                        case "country" :
                            country = component.getLongName();
                            break;
                        case "administrative_area_level_2" :
                            admin_area_level_2 = component.getLongName();
                            break;
                        case "neighborhood" :
                            neighborhood = component.getLongName();
                            break;
                        case "postal_town" :
                            postal_town = component.getLongName();
                            break;
                    }
                }
            }

            if (!TextUtils.isEmpty(country)) parents.add(country);
            if (!TextUtils.isEmpty(admin_area_level_2)) parents.add(admin_area_level_2);
            if (!TextUtils.isEmpty(postal_town)) parents.add(postal_town);
            if (!TextUtils.isEmpty(neighborhood)) parents.add(neighborhood);
        }

        // Responses that arrive with no pending prediction are ignored; a null googlePlace still
        // sets an empty parent list.
        if (selectedGooglePlace != null) {
            selectedGooglePlace.setParentNames(parents);
            userSelectedPlace(selectedGooglePlace);
        }
    }

    /**
     * False while an autocomplete query is outstanding; it starts true so presenter results can
     * refresh the adapter before any typing.
     */
    private boolean isGooglePlacesSearchCompleted = true;

    private void updateAdapter() {
        if (locationPickerPresenter.isChromaPlacesSearchCompleted()
                && isGooglePlacesSearchCompleted) adapter.updateResults();
    }

    /**
     * The watcher is removed before setPlace writes the name into the text field, so that text
     * change does not start another search.
     */
    private void userSelectedPlace(Place place) {
        this.place = place;
        placeEditText.removeTextChangedListener(textWatcher);
        setPlace();
        // Coordinates the user already chose are kept; only missing ones take the place's own
        // list.
        if (coordinates == null) {
            coordinates = place.getCoordinates();
            setCoordinates();
        }
        updateCamera();
        placesLayout.requestFocus();
        hideKeyboard();
        mapLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onPlaceSelected(Place place) { userSelectedPlace(place); }

    @Override
    public void onPredictionSelected(AutocompletePrediction prediction) {
        Task<PlaceBufferResponse> task = geoDataClient.getPlaceById(prediction.getPlaceId());
        task.addOnCompleteListener(task1 -> {
            if (task1.isSuccessful()) {
                PlaceBufferResponse places = task1.getResult();
                com.google.android.libraries.places.compat.Place place = places.get(0);
                LatLng latLng = place.getLatLng();
                List<Double> coordinates = new ArrayList<>();
                coordinates.add(LocationUtils.getRoundedValue(latLng.latitude));
                coordinates.add(LocationUtils.getRoundedValue(latLng.longitude));
                selectedGooglePlace = new Place.Builder()
                        .coordinates(coordinates)
                        .placeName(place.getName().toString())
                        .googlePlaceId(place.getId())
                        .build();

                locationPickerPresenter.getPlaceDetails(getGoogleMapsKey(), place.getId());
                // Values are copied out above, so the buffer can be released here.
                places.release();
            }
        });
    }

    /**
     * Latest text typed; searchPredictions compares against it to drop responses to older queries.
     */
    private String finalQuery;

    TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Empty text with no place reverts to nearby Google places; any other text searches
            // both sources and marks the Google search pending.
            if (TextUtils.isEmpty(s.toString()) && place == null) locationPickerPresenter.searchGooglePlaces(
                    coordinates, getGoogleMapsKey());
            else {
                locationPickerPresenter.searchPlaces(coordinates, s.toString());
                isGooglePlacesSearchCompleted = false;
                finalQuery = s.toString();
                searchPredictions(finalQuery);
            }
        }

        @Override
        public void afterTextChanged(Editable s) { }
    };

    private void searchPredictions(String query) {
        Task<AutocompletePredictionBufferResponse> googleResponse = geoDataClient
                .getAutocompletePredictions(query, currentLatLngBounds, null);
        googleResponse.addOnCompleteListener(task -> {
            // Ignore results of queries that were superseded by newer input
            if (finalQuery.equalsIgnoreCase(query)) {
                // Only the newest query clears the pending flag; a failed request still sets an
                // empty list, replacing earlier predictions.
                isGooglePlacesSearchCompleted = true;
                List<AutocompletePrediction> googlePredictions = new ArrayList<>();
                if (task.isSuccessful()) {
                    AutocompletePredictionBufferResponse autocompletePredictions = task.getResult();
                    Iterator<AutocompletePrediction> iterator = autocompletePredictions.iterator();
                    if (iterator.hasNext()) {
                        while (iterator.hasNext()) {
                            googlePredictions.add(iterator.next().freeze());
                        }
                    }
                }
                adapter.setGooglePlaces(googlePredictions);
                updateAdapter();
            }
            // The predictions kept above are frozen copies, so the buffer is released either way.
            if (task.isSuccessful()) task.getResult().release();
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 1001) {
            coordinates = (ArrayList<Double>) data.getSerializableExtra("coordinates");
            if (geotagLocation != null) {
                if (coordinates.get(0).equals(geotagLocation.get(0)) &&
                        coordinates.get(1).equals(geotagLocation.get(1))) isGeotagLocation = true;
                else isGeotagLocation = false;
            }
            setCoordinates();
            mapLayout.setVisibility(View.VISIBLE);
        }
    }
}
