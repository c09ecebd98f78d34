/*
 * Supplies a Retrofit.Builder for the Google Places graph by taking a client from its provider and
 * passing it to the module's provideRetrofitBuilder, rejecting null.
 */
package com.landetec.network.googleplaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class GooglePlacesNetworkModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {

  private final GooglePlacesNetworkModule module;
  private final Provider<OkHttpClient> clientProvider;

  public GooglePlacesNetworkModule_ProvideRetrofitBuilderFactory(
      GooglePlacesNetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // Each get returns a fresh builder around a fresh client, so setting a base URL on one builder
    // does not affect another.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      GooglePlacesNetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new GooglePlacesNetworkModule_ProvideRetrofitBuilderFactory(module, clientProvider);
  }
}
