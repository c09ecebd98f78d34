/*
 * Gson model of one Google Places result, holding its address components, place id, name and
 * nested geometry location. toPlace converts it into the app's Place with rounded latitude and
 * longitude.
 */
package com.landetec.network.googleplaces;

import com.google.gson.annotations.SerializedName;
import com.landetec.models.Place;
import com.landetec.utils.LocationUtils;

import java.util.ArrayList;
import java.util.List;

public class GooglePlace {

    @SerializedName("address_components")
    List<AddressComponent> adressComponentList;

    @SerializedName("place_id")
    String placeId;

    @SerializedName("name")
    String name;

    @SerializedName("geometry")
    Geometry geometry;

    public List<AddressComponent> getAdressComponentList() {
        return adressComponentList;
    }

    /**
     * The app's Place for a nearby search result: its name, Google place id and rounded
     * coordinates.
     */
    public Place toPlace() {
        List<Double> coordinates = new ArrayList<>();
        // geometry and its location must be present, or this throws NullPointerException. Latitude
        // goes first, then longitude, each rounded by LocationUtils.
        coordinates.add(LocationUtils.getRoundedValue(geometry.location.lat));
        coordinates.add(LocationUtils.getRoundedValue(geometry.location.lng));
        return new Place.Builder().placeName(name).googlePlaceId(placeId).coordinates(coordinates).build();
    }

    static class Geometry {
        @SerializedName("location")
        Location location;
    }

    static class Location {
        @SerializedName("lat")
        double lat;

        @SerializedName("lng")
        double lng;
    }
}
