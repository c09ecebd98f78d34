/*
 * Supplies a Retrofit.Builder by taking a client from its provider and handing it to
 * NetworkModule.provideRetrofitBuilder, with a null result rejected.
 */
package com.landetec.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideRetrofitBuilderFactory implements Factory<Retrofit.Builder> {

  private final NetworkModule module;
  private final Provider<OkHttpClient> clientProvider;

  public NetworkModule_ProvideRetrofitBuilderFactory(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    this.module = module;
    this.clientProvider = clientProvider;
  }

  @Override
  public Retrofit.Builder get() {
    // A client is requested from clientProvider on every get, so whether builders share a client
    // depends on what that provider returns.
    return Preconditions.checkNotNull(
        module.provideRetrofitBuilder(clientProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Retrofit.Builder> create(
      NetworkModule module, Provider<OkHttpClient> clientProvider) {
    return new NetworkModule_ProvideRetrofitBuilderFactory(module, clientProvider);
  }
}
