package com.landetec.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the base URL from NetworkSetupModule; every get() reads it again.
 */
public final class NetworkSetupModule_ProvideBaseUrlFactory implements Factory<String> {
  private final NetworkSetupModule module;

  public NetworkSetupModule_ProvideBaseUrlFactory(NetworkSetupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(NetworkSetupModule module) {
    return new NetworkSetupModule_ProvideBaseUrlFactory(module);
  }
}
