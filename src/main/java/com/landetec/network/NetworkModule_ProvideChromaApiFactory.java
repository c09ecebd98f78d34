/*
 * Supplies ChromaApi on demand by calling NetworkModule.provideChromaApi with values pulled from
 * the base URL and Retrofit builder providers.
 */
package com.landetec.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class NetworkModule_ProvideChromaApiFactory implements Factory<ChromaApi> {
  private final NetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public NetworkModule_ProvideChromaApiFactory(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  @Override
  public ChromaApi get() {
    // Each get asks both providers again and calls the module anew. A null result raises
    // NullPointerException with the given message instead of being returned.
    return Preconditions.checkNotNull(
        module.provideChromaApi(baseUrlProvider.get(), retrofitBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static factory used by DaggerNetworkComponent.initialize; it only stores the arguments.
   */
  public static Factory<ChromaApi> create(
      NetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new NetworkModule_ProvideChromaApiFactory(
        module, baseUrlProvider, retrofitBuilderProvider);
  }
}
