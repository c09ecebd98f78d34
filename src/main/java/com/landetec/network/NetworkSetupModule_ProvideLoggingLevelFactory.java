/*
 * Supplies the HTTP logging level by asking the NetworkSetupModule for it on each get, and fails
 * fast if the module returns null.
 */
package com.landetec.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkSetupModule_ProvideLoggingLevelFactory implements Factory<HttpLoggingInterceptor.Level> {

  private final NetworkSetupModule module;

  public NetworkSetupModule_ProvideLoggingLevelFactory(NetworkSetupModule module) {
    this.module = module;
  }

  @Override
  public HttpLoggingInterceptor.Level get() {
    // With the module as shown this always yields Level.NONE, so clients built with it log
    // nothing.
    return Preconditions.checkNotNull(
        module.provideLoggingLevel(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HttpLoggingInterceptor.Level> create(NetworkSetupModule module) {
    return new NetworkSetupModule_ProvideLoggingLevelFactory(module);
  }
}
