/*
 * Produces an OkHttpClient each time it is asked, reading the current logging level from its
 * provider and letting the network module build the client.
 */
package com.landetec.network.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public final class LepNetNetworkModule_ProvideOkHttpClientFactory
    implements Factory<OkHttpClient> {
  private final LepNetNetworkModule module;

  private final Provider<HttpLoggingInterceptor.Level> logLevelProvider;

  public LepNetNetworkModule_ProvideOkHttpClientFactory(
      LepNetNetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    this.module = module;
    this.logLevelProvider = logLevelProvider;
  }

  /**
   * A null client from the module becomes a NullPointerException here, so the Retrofit builder
   * factory never receives null.
   */
  @Override
  public OkHttpClient get() {
    return Preconditions.checkNotNull(
        module.provideOkHttpClient(logLevelProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Used by the component when it wires the chain.
   */
  public static Factory<OkHttpClient> create(
      LepNetNetworkModule module, Provider<HttpLoggingInterceptor.Level> logLevelProvider) {
    return new LepNetNetworkModule_ProvideOkHttpClientFactory(module, logLevelProvider);
  }
}
