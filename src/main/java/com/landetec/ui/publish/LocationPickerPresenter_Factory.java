/*
 * Builds a new LocationPickerPresenter on each get call. It takes the view and both API clients
 * from their providers, calls the constructor, then runs the members injector on the new instance
 * before returning it. create is a static shorthand for the constructor.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApiV2;
import com.landetec.network.googleplaces.GooglePlacesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LocationPickerPresenter_Factory implements Factory<LocationPickerPresenter> {
  /**
   * Fills any injected fields of the presenter after construction, such as those declared on its
   * base class.
   */
  private final MembersInjector<LocationPickerPresenter> locationPickerPresenterMembersInjector;

  private final Provider<LocationPickerContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  private final Provider<GooglePlacesApi> googlePlacesApiProvider;

  public LocationPickerPresenter_Factory(
      MembersInjector<LocationPickerPresenter> locationPickerPresenterMembersInjector,
      Provider<LocationPickerContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<GooglePlacesApi> googlePlacesApiProvider) {
    this.locationPickerPresenterMembersInjector = locationPickerPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
    this.googlePlacesApiProvider = googlePlacesApiProvider;
  }

  @Override
  public LocationPickerPresenter get() {
    // injectMembers returns the instance it was given, so the caller receives the presenter only
    // after its injected fields are set.
    return MembersInjectors.injectMembers(
        locationPickerPresenterMembersInjector,
        new LocationPickerPresenter(
            viewProvider.get(), chromaApiV2Provider.get(), googlePlacesApiProvider.get()));
  }

  public static Factory<LocationPickerPresenter> create(
      MembersInjector<LocationPickerPresenter> locationPickerPresenterMembersInjector,
      Provider<LocationPickerContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<GooglePlacesApi> googlePlacesApiProvider) {
    return new LocationPickerPresenter_Factory(
        locationPickerPresenterMembersInjector,
        viewProvider,
        chromaApiV2Provider,
        googlePlacesApiProvider);
  }
}
