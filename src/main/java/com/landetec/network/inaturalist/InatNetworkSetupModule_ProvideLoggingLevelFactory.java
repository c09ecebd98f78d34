/*
 * Produces the HTTP logging level by asking the setup module on every call; the OkHttpClient
 * factory reads it each time it builds a client.
 */
package com.landetec.network.inaturalist;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class InatNetworkSetupModule_ProvideLoggingLevelFactory
    implements Factory<HttpLoggingInterceptor.Level> {
  private final InatNetworkSetupModule module;

  public InatNetworkSetupModule_ProvideLoggingLevelFactory(InatNetworkSetupModule module) {
    this.module = module;
  }

  /**
   * A null level from the module surfaces here as a NullPointerException with the message below.
   */
  @Override
  public HttpLoggingInterceptor.Level get() {
    return Preconditions.checkNotNull(
        module.provideLoggingLevel(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor.Level> create(InatNetworkSetupModule module) {
    return new InatNetworkSetupModule_ProvideLoggingLevelFactory(module);
  }
}
