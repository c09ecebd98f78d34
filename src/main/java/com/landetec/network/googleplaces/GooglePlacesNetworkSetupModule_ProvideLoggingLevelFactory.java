/*
 * Supplies the Google Places logging level by asking GooglePlacesNetworkSetupModule on each get,
 * and throws if the module returns null.
 */
package com.landetec.network.googleplaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class GooglePlacesNetworkSetupModule_ProvideLoggingLevelFactory
    implements Factory<HttpLoggingInterceptor.Level> {

  private final GooglePlacesNetworkSetupModule module;

  public GooglePlacesNetworkSetupModule_ProvideLoggingLevelFactory(
      GooglePlacesNetworkSetupModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    // With the module as shown the value is always Level.NONE, so the Places client's logging
    // interceptor records nothing.
    return Preconditions.checkNotNull(
        module.provideLoggingLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor.Level> create(GooglePlacesNetworkSetupModule module) {
    return new GooglePlacesNetworkSetupModule_ProvideLoggingLevelFactory(module);
  }
}
