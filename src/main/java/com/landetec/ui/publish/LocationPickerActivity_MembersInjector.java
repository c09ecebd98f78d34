/*
 * Fills the injected fields of a LocationPickerActivity from two providers. The API client is set
 * through the base activity's injector first, and then the presenter is fetched and assigned
 * directly to the activity's field.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LocationPickerActivity_MembersInjector implements MembersInjector<LocationPickerActivity> {
  /**
   * Only the provider is held here. The API client is obtained when the base activity's injector
   * uses it.
   */
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LocationPickerPresenter> locationPickerPresenterProvider;

  public LocationPickerActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<LocationPickerPresenter> locationPickerPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.locationPickerPresenterProvider = locationPickerPresenterProvider;
  }

  public static MembersInjector<LocationPickerActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<LocationPickerPresenter> locationPickerPresenterProvider) {
    return new LocationPickerActivity_MembersInjector(
        chromaApiProvider, locationPickerPresenterProvider);
  }

  @Override
  public void injectMembers(LocationPickerActivity instance) {
    // Rejecting a null target first means neither provider is asked for anything.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // The presenter is taken from its provider at injection time, so this injector holds no
    // presenter of its own.
    instance.locationPickerPresenter = locationPickerPresenterProvider.get();
  }
}
