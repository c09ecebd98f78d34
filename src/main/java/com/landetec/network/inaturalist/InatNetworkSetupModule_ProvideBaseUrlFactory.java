package com.landetec.network.inaturalist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the base URL from InatNetworkSetupModule; every get() reads it again.
 */
public final class InatNetworkSetupModule_ProvideBaseUrlFactory implements Factory<String> {
  private final InatNetworkSetupModule module;

  public InatNetworkSetupModule_ProvideBaseUrlFactory(InatNetworkSetupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(InatNetworkSetupModule module) {
    return new InatNetworkSetupModule_ProvideBaseUrlFactory(module);
  }
}
