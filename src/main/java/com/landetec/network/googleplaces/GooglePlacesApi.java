/*
 * Retrofit interface for two Google Places endpoints, nearby search and place details, each
 * returning an Observable of GooglePlaceResponse.
 */
package com.landetec.network.googleplaces;

import io.reactivex.Observable;

import retrofit2.http.GET;
import retrofit2.http.Query;

public interface GooglePlacesApi {

    /**
     * Type, radius and language are fixed here; only key and location vary per call.
     */
    @GET("place/nearbysearch/json?language=en&type=sublocality&radius=10000")
    Observable<GooglePlaceResponse> searchNearbyPlaces(
                                       @Query("key") String token,
                                       @Query("location") String location
                                      );

    @GET("place/details/json?language=en&")
    Observable<GooglePlaceResponse> getPlaceDetail(@Query("key") String token, @Query("place_id") String placeId);

}
