package com.landetec.network.googleplaces;

import com.landetec.models.Place;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GooglePlacesApi {

    /**
     * The language, type and radius 10000 are fixed in the path. Only key and location vary per
     * call.
     */
    @GET("place/nearbysearch/json?language=en&type=sublocality&radius=10000")
    Observable<List<Place>> searchNearbyPlaces(
                                       @Query("key") String token,
                                       @Query("location") String location
                                      );

    @GET("place/details/json?language=en&")
    Observable<GooglePlaceResponse> getPlaceDetail(@Query("key") String token, @Query("place_id") String placeId);

}
