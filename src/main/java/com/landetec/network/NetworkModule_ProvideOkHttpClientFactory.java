/*
 * Supplies an OkHttpClient by reading the current logging level from its provider and passing it
 * to NetworkModule.provideOkHttpClient, then rejecting a null result.
 */
package com.landetec.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class NetworkModule_ProvideOkHttpClientFactory implements Factory<OkHttpClient> {

  private final NetworkModule module;
  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public NetworkModule_ProvideOkHttpClientFactory(
      NetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    this.module = module;
    this.logLevelProvider = logLevelProvider;
  }

  @Override
  public OkHttpClient get() {
    // Each get asks the level provider again and calls the module anew, so this factory caches no
    // client; a null client throws with the message below.
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(logLevelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OkHttpClient> create(
      NetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new NetworkModule_ProvideOkHttpClientFactory(module, logLevelProvider);
  }
}
