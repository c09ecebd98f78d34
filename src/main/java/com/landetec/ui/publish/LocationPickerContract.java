/*
 * Defines the callbacks a location picker view receives from its presenter: a list of searched
 * places, one resolved Google place or null, and the recent places.
 */
package com.landetec.ui.publish;

import com.landetec.models.Place;
import com.landetec.mvp.MvpView;
import com.landetec.network.googleplaces.GooglePlace;

import java.util.List;

public class LocationPickerContract {
    interface View extends MvpView {

        public void onPlacesFound(List<Place> places);

        public void onGooglePlaceFound(GooglePlace googlePlace);

        public void onRecentPlacesLoaded(List<Place> recentPlaces);
    }
}
