/*
 * Supplies GooglePlacesApi by pulling a base URL and a Retrofit builder from their providers and
 * passing both to the module's provideGooglePlacesApi, failing on a null result.
 */
package com.landetec.network.googleplaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class GooglePlacesNetworkModule_ProvideGooglePlacesApiFactory
    implements Factory<GooglePlacesApi> {

  private final GooglePlacesNetworkModule module;
  private final Provider<String> baseUrlProvider;
  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public GooglePlacesNetworkModule_ProvideGooglePlacesApiFactory(
      GooglePlacesNetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public GooglePlacesApi get() {
    // The URL is fetched before the builder, and both are fetched fresh on every get, so each call
    // creates a new Retrofit instance and API proxy.
    return Preconditions.checkNotNull(
        module.provideGooglePlacesApi(baseUrlProvider.get(), retrofitBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The providers are stored, not called, so they must be non-null by the time get runs.
   */
  public static Factory<GooglePlacesApi> create(
      GooglePlacesNetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new GooglePlacesNetworkModule_ProvideGooglePlacesApiFactory(
        module, baseUrlProvider, retrofitBuilderProvider);
  }
}
