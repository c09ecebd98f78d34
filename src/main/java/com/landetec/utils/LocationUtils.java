/*
 * Checks coordinate ranges, rounds coordinates to six decimals, and turns a two-corner list into a
 * LatLngBounds or an approximate corner-to-corner distance. Both list methods read only entries 0
 * and 1.
 */
package com.landetec.utils;

import android.location.Location;

import com.landetec.models.LatLngBound;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.List;

public class LocationUtils {

    private static double MIN_LATITUDE = Double.valueOf("-90.000000");
    private static double MAX_LATITUDE = Double.valueOf("90.000000");
    private static double MIN_LONGITUDE = Double.valueOf("-180.0000000");
    private static double MAX_LONGITUDE = Double.valueOf("180.000000");

    /**
     * Both range checks include their end values, so exactly -90 and 90 pass.
     */
    public static boolean isValidLatitude(double latitude) {
        return (latitude >= MIN_LATITUDE && latitude <= MAX_LATITUDE);
    }

    public static boolean isValidLongitude(double longitude) {
        return (longitude >= MIN_LONGITUDE && longitude <= MAX_LONGITUDE);
    }

    public static double getRoundedValue(double val){
        // CEILING rounds toward positive infinity at the sixth decimal: 12.3456781 gives 12.345679
        // and -12.3456781 gives -12.345678. The formatter follows the device locale, so a decimal
        // comma is turned into a point before parsing back.
        DecimalFormat df = new DecimalFormat("#.######");
        df.setRoundingMode(RoundingMode.CEILING);
        return Double.valueOf(df.format(val).replace(",","."));
    }

    public static LatLngBounds getBoundingBox(List<LatLngBound> boundingBoxCoord) {
        LatLng boundingBoxCorner1 = new LatLng(boundingBoxCoord.get(0).getLatitude(), boundingBoxCoord.get(0).getLongitude());
        LatLng boundingBoxCorner2 = new LatLng(boundingBoxCoord.get(1).getLatitude(), boundingBoxCoord.get(1).getLongitude());
        // Passes entry 0 as the southwest corner and entry 1 as the northeast corner, so the list
        // must hold them in that order.
        return new LatLngBounds(boundingBoxCorner1, boundingBoxCorner2);
    }

    public static int findDistanceInKm(List<LatLngBound> boundingBoxCoord) {
        // Builds the two corners as Location objects only so that distanceTo can measure between
        // them.
        Location corner1Location = new Location("");
        corner1Location.setLatitude(boundingBoxCoord.get(0).getLatitude());
        corner1Location.setLongitude(boundingBoxCoord.get(0).getLongitude());

        Location corner2Location = new Location("");
        corner2Location.setLatitude(boundingBoxCoord.get(1).getLatitude());
        corner2Location.setLongitude(boundingBoxCoord.get(1).getLongitude());
        // distanceTo returns metres. Dividing by 1000 and truncating turns 2550 m into 2.
        return (int) (corner1Location.distanceTo(corner2Location) / 1000);
    }
}
