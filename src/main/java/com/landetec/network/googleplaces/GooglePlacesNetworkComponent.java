package com.landetec.network.googleplaces;

/**
 * Dependency-injection component that provides the Google Places API.
 */
public interface GooglePlacesNetworkComponent {

    /**
     * Each call returns a newly built API instance, so callers may keep one.
     */
    GooglePlacesApi getGooglePlacesApi();

}
