package com.landetec.network.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the base URL from LepNetNetworkSetupModule; every get() reads it again.
 */
public final class LepNetNetworkSetupModule_ProvideBaseUrlFactory implements Factory<String> {
  private final LepNetNetworkSetupModule module;

  public LepNetNetworkSetupModule_ProvideBaseUrlFactory(LepNetNetworkSetupModule module) {
    this.module = module;
  }

  @Override
  public String get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideBaseUrl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<String> create(LepNetNetworkSetupModule module) {
    return new LepNetNetworkSetupModule_ProvideBaseUrlFactory(module);
  }
}
