/*
 * Produces the HTTP logging level by asking the setup module on every call; the OkHttpClient
 * factory reads it each time it builds a client.
 */
package com.landetec.network.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class LepNetNetworkSetupModule_ProvideLoggingLevelFactory
    implements Factory<HttpLoggingInterceptor.Level> {
  private final LepNetNetworkSetupModule module;

  public LepNetNetworkSetupModule_ProvideLoggingLevelFactory(
      LepNetNetworkSetupModule module) {
    this.module = module;
  }

  /**
   * A null level from the module surfaces here as a NullPointerException with the message below,
   * so the client factory never receives null.
   */
  @Override
  public HttpLoggingInterceptor.Level get() {
    return Preconditions.checkNotNull(
        module.provideLoggingLevel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor.Level> create(
      LepNetNetworkSetupModule module) {
    return new LepNetNetworkSetupModule_ProvideLoggingLevelFactory(module);
  }
}
