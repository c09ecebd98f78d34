/*
 * Supplies an OkHttpClient for the Google Places graph by reading the logging level from its
 * provider and passing it to GooglePlacesNetworkModule.provideOkHttpClient, rejecting a null
 * client.
 */
package com.landetec.network.googleplaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class GooglePlacesNetworkModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {

  private final GooglePlacesNetworkModule module;
  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public GooglePlacesNetworkModule_ProvideOkHttpClientFactory(
      GooglePlacesNetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    this.module = module;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public OkHttpClient get() {
    // Nothing is cached here: every get builds a new client with its own connection pool and
    // timeouts, so a caller that wants one shared client must keep it.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(logLevelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      GooglePlacesNetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new GooglePlacesNetworkModule_ProvideOkHttpClientFactory(module, logLevelProvider);
  }
}
