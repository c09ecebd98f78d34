/*
 * Produces a Retrofit.Builder per request by first obtaining an OkHttpClient from its provider,
 * which builds a new client, then asking the network module to configure the builder around it.
 */
package com.landetec.network.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class LepNetNetworkModule_ProvideRetrofitBuilderFactory
    implements Factory<Retrofit.Builder> {
  private final LepNetNetworkModule module;

  private final Provider<OkHttpClient> clientProvider;

  public LepNetNetworkModule_ProvideRetrofitBuilderFactory(
      LepNetNetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  /**
   * Rejects a null builder with a NullPointerException before it reaches the API factory, which
   * calls baseUrl on it.
   */
  @Override
  public Retrofit.Builder get() {
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      LepNetNetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new LepNetNetworkModule_ProvideRetrofitBuilderFactory(module, clientProvider);
  }
}
