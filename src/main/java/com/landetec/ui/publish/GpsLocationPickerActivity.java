/*
 * Lets the user pick a latitude and longitude for a post, then returns them as a RESULT_OK intent
 * built by LocationPickerActivity.resultIntent and finishes. The result can come from three
 * sources: the two text fields, once both parse and pass the LocationUtils checks; the geotag
 * coordinates passed in by the caller; or the first fix from the fused location provider after
 * fine location permission is granted. The view binding fills the widget fields and routes text
 * changes and clicks to the handler methods, and onCreatedAndBound runs after that binding.
 * onDestroy stops location updates if a request is still active.
 */
package com.landetec.ui.publish;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.landetec.lepsnap.R;
import com.landetec.utils.LocationUtils;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;
import java.util.List;

public class GpsLocationPickerActivity extends PublishBaseActivity {

    EditText latitudeEditText;
    EditText longitudeEditText;
    LinearLayout geotagLayout;
    TextView geotagCoordinatesTextView;
    ImageButton setCoordinatesButton;
    private FusedLocationProviderClient fusedLocationProviderClient;
    /**
     * Geotag latitude and longitude passed in by the caller; they are shown and usable only when
     * the list has exactly two entries.
     */
    private List<Double> geotagLocation;
    private List<Double> coordinates;

    /**
     * Both lists go in as serializable extras and may be null; a null geotag list hides the geotag
     * row, and null coordinates leave the fields empty.
     */
    public static Intent newIntent(Context context, ArrayList<Double> geotagLocation, ArrayList<Double> coordinates) {
        Intent intent = new Intent(context, GpsLocationPickerActivity.class);
        intent.putExtra("geotag_location", geotagLocation);
        intent.putExtra("coordinates", coordinates);
        return intent;
    }

    @Override
    protected void oneUploadFinished(boolean uploadSucceeded) {

    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        final Intent intent = getIntent();
        geotagLocation = (ArrayList<Double>) intent.getSerializableExtra("geotag_location");
        coordinates = (ArrayList<Double>) intent.getSerializableExtra("coordinates");
        // The button starts disabled; the setText calls below fire the text watchers, which re-run
        // checkCoordinates and may enable it again.
        setCoordinatesButton.setEnabled(false);

        if (coordinates != null && coordinates.size() == 2) {
            latitudeEditText.setText(String.valueOf(coordinates.get(0)));
            // Moves the cursor to the end of the prefilled latitude text.
            latitudeEditText.setSelection(latitudeEditText.getText().toString().length());
            longitudeEditText.setText(String.valueOf(coordinates.get(1)));
        }

        // Anything other than exactly two values hides the geotag row, so onGeotagLayoutClick can
        // only be reached when indexes 0 and 1 exist.
        if (geotagLocation != null && geotagLocation.size() == 2) {
            geotagCoordinatesTextView.setText(String.valueOf(geotagLocation.get(0)) + ", " + String.valueOf(geotagLocation.get(1)));
        } else {
            geotagLayout.setVisibility(View.GONE);
        }
    }

    void onCoordinatesChanged(CharSequence s) {
        checkCoordinates();
    }

    /**
     * Enables the confirm button only when both fields parse as doubles and their rounded values
     * pass the latitude and longitude checks; empty or non-numeric text throws
     * NumberFormatException, which disables it.
     */
    private void checkCoordinates() {
        try {
            final double latitude = Double.valueOf(latitudeEditText.getText().toString());
            final double longitude = Double.valueOf(longitudeEditText.getText().toString());

            double roundedLatitude = LocationUtils.getRoundedValue(latitude);
            double roundedLongitude = LocationUtils.getRoundedValue(longitude);

            if (LocationUtils.isValidLatitude(roundedLatitude) && LocationUtils.isValidLongitude(roundedLongitude)) {
                setCoordinatesButton.setEnabled(true);
            } else {
                setCoordinatesButton.setEnabled(false);
            }
        } catch (NumberFormatException e) {
            setCoordinatesButton.setEnabled(false);
        }
    }

    void onCloseButtonClick() {
        finish();
    }

    /**
     * Parses and rounds the same way as checkCoordinates, and relies on the button being enabled
     * only after that check accepted both fields.
     */
    void onSetCoordinatesButtonClick() {
        final double latitude = Double.valueOf(latitudeEditText.getText().toString());
        final double longitude = Double.valueOf(longitudeEditText.getText().toString());

        double roundedLatitude = LocationUtils.getRoundedValue(latitude);
        double roundedLongitude = LocationUtils.getRoundedValue(longitude);

        setResult(RESULT_OK, LocationPickerActivity.resultIntent(roundedLatitude, roundedLongitude));
        finish();
    }

    /**
     * If fine location is denied, nothing happens and the activity stays open.
     */
    void onUseCurrentLocationClick() {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(granted -> {
                    if (granted) {
                        getDeviceLocation();
                    }
                });
    }

    void onGeotagLayoutClick() {
        setResult(RESULT_OK, LocationPickerActivity.resultIntent(geotagLocation.get(0), geotagLocation.get(1)));
        finish();
    }

    /**
     * Starts updates with a default request; the client is kept in a field so that onLocationFound
     * and onDestroy can stop the updates.
     */
    private void getDeviceLocation() {
        fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(this);
        fusedLocationProviderClient.requestLocationUpdates(new com.google.android.gms.location.LocationRequest(), locationCallback, null);
    }

    LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult locationResult) {
            super.onLocationResult(locationResult);
            onLocationFound(locationResult);
        }


    };

    /**
     * Stops updates on the first result so only one fix is returned, then hands back that result's
     * last location and closes.
     */
    private void onLocationFound(LocationResult locationResult) {
        fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        Location location = locationResult.getLastLocation();
        setResult(RESULT_OK, LocationPickerActivity.resultIntent(location.getLatitude(), location.getLongitude()));
        finish();
    }

    @Override
    protected void onDestroy() {
        // The client exists only after a location request has been started.
        if (fusedLocationProviderClient != null) {
            fusedLocationProviderClient.removeLocationUpdates(locationCallback);
        }
        super.onDestroy();
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_gps_location_picker;
    }
}
