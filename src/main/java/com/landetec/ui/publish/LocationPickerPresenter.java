/*
 * Loads place data for the location picker and hands it to the view. It covers recent places,
 * place searches by coordinates or keywords, nearby Google places and the details of one Google
 * place. Each request runs on the io scheduler and delivers its result on the Android main thread.
 * The place search and the nearby search each keep their last subscription and dispose it before
 * starting again, so only the latest reply of each kind reaches the view. Both searches report
 * through view.onPlacesFound.
 */
package com.landetec.ui.publish;

import android.text.TextUtils;

import com.landetec.core.BasePresenter;
import com.landetec.models.Place;
import com.landetec.models.network.GetRecentPlacesResponse;
import com.landetec.network.ChromaApiV2;
import com.landetec.network.googleplaces.GooglePlace;
import com.landetec.network.googleplaces.GooglePlaceResponse;
import com.landetec.network.googleplaces.GooglePlacesApi;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationPickerPresenter extends BasePresenter {

  private ChromaApiV2 chromaApiV2;
  private GooglePlacesApi googlePlacesApi;
  private LocationPickerContract.View view;

  /**
   * The last place-search subscription. It is disposed when a new search starts, so a slow earlier
   * reply cannot overwrite newer results.
   */
  private Disposable disposablePlaceSearch;
  private Disposable disposableGooglePlacesSearch;

  /**
   * False from the start of a searchPlaces request until its result or error arrives. The nearby
   * Google search never changes it.
   */
  private boolean isChromaPlacesSearchCompleted = true;


  LocationPickerPresenter(LocationPickerContract.View view, ChromaApiV2 chromaApiV2,
    GooglePlacesApi googlePlacesApi) {
    this.view = view;
    this.chromaApiV2 = chromaApiV2;
    this.googlePlacesApi = googlePlacesApi;
  }

  public boolean isChromaPlacesSearchCompleted() {
    return isChromaPlacesSearchCompleted;
  }


  /**
   * The subscription is not kept, so this request cannot be cancelled. Errors go to the inherited
   * onFailed.
   */
  public void getRecentPlaces() {
    chromaApiV2.getRecentPlaces()
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe((response) -> this.onPlacesLoaded(response),
        (e) -> this.onFailed(e));
  }

  private void onPlacesLoaded(GetRecentPlacesResponse response) {
    view.onRecentPlacesLoaded(response.getPlaces());
  }

  public void searchPlaces(List<Double> coordinates, String query) {
    // Searches only when coordinates are given or the query has at least two characters. For
    // example, the query "a" with null coordinates does nothing, and the flag keeps its value.
    // isEmpty also guards the length check against a null query.
    if (coordinates != null
      || (!TextUtils.isEmpty(query) && query.length() >= 2)) {

      if (disposablePlaceSearch != null && !disposablePlaceSearch.isDisposed()) {
        disposablePlaceSearch.dispose();
      }

      isChromaPlacesSearchCompleted = false;
      Map<String, String> searchQuery = new HashMap<>();
      searchQuery.put("filter_empty_places", "false");
      // Latitude and longitude are sent only for a two-element list. A non-null list of another
      // size with an empty query sends only filter_empty_places.
      if (coordinates != null && coordinates.size() == 2) {
        searchQuery.put("latitude", String.valueOf(coordinates.get(0)));
        searchQuery.put("longitude", String.valueOf(coordinates.get(1)));
      }
      if (!TextUtils.isEmpty(query)) {
        searchQuery.put("keywords", query);
      }
      disposablePlaceSearch = chromaApiV2.searchPlaces(searchQuery)
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe((foundPlaces) -> this.onPlacesFound(foundPlaces),
                  (e) -> this.onFailedToFindPlaces(e));
    }

  }

  /**
   * A failure is reported as an empty list, so the view handles it like a search with no matches.
   * The flag is reset as on success.
   */
  private void onFailedToFindPlaces(Throwable e) {
    isChromaPlacesSearchCompleted = true;
    view.onPlacesFound(new ArrayList<>());
  }

  private void onPlacesFound(List<Place> foundPlaces) {
    isChromaPlacesSearchCompleted = true;
    view.onPlacesFound(foundPlaces);
  }


  public void searchGooglePlaces(List<Double> coordinates, String query) {
    // A nearby search needs exactly two coordinates. Otherwise nothing is sent, and any earlier
    // nearby search keeps running.
    if (coordinates != null && coordinates.size() == 2) {

      if (disposableGooglePlacesSearch != null && !disposableGooglePlacesSearch.isDisposed()) {
        disposableGooglePlacesSearch.dispose();
      }
      // For example, [48.85, 2.35] becomes "48.85,2.35".
      String coordinatesStringFormat = String.valueOf(String.valueOf(coordinates.get(0))
        + "," + String.valueOf(coordinates.get(1)));

      disposableGooglePlacesSearch = googlePlacesApi.searchNearbyPlaces(query,
        coordinatesStringFormat).subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe((foundPlaces) -> this.onGooglePlacesFound(foundPlaces),
            (e) -> this.onFailed(e));
    }

  }

  /**
   * Converts each GooglePlace to a Place and reports the list through the same onPlacesFound
   * callback as the place search, without touching the flag.
   */
  private void onGooglePlacesFound(GooglePlaceResponse response) {
    List<Place> foundPlaces = new ArrayList<>();
    for (GooglePlace googlePlace : response.getGooglePlaces()) {
      foundPlaces.add(googlePlace.toPlace());
    }
    view.onPlacesFound(foundPlaces);
  }

  /**
   * Not tracked for disposal, so the reply of every call reaches the view.
   */
  public void getPlaceDetails(String placeId, String query) {
    googlePlacesApi.getPlaceDetail(placeId, query)
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe((response) -> this.onFoundGooglePlace(response),
        (e) -> this.onFailedToFindGooglePlace(e));
  }

  /**
   * A failure reaches the view as a null place, so onGooglePlaceFound must handle null.
   */
  private void onFailedToFindGooglePlace(Throwable e) {
    view.onGooglePlaceFound(null);
  }

  private void onFoundGooglePlace(GooglePlaceResponse response) {
    view.onGooglePlaceFound(response.getGooglePlace());
  }
}
