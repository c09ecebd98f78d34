package com.landetec.network.googleplaces;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the base URL from GooglePlacesNetworkSetupModule; every get() reads it again.
 */
public final class GooglePlacesNetworkSetupModule_ProvideBaseUrlFactory implements Factory<String> {
  private final GooglePlacesNetworkSetupModule module;

  public GooglePlacesNetworkSetupModule_ProvideBaseUrlFactory(GooglePlacesNetworkSetupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(GooglePlacesNetworkSetupModule module) {
    return new GooglePlacesNetworkSetupModule_ProvideBaseUrlFactory(module);
  }
}
