/*
 * Produces a LepNetApi on demand by fetching a fresh base URL and Retrofit.Builder from its
 * providers and passing both to the network module, with no caching between calls.
 */
package com.landetec.network.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class LepNetNetworkModule_ProvideLepNetApiFactory
    implements Factory<LepNetApi> {
  private final LepNetNetworkModule module;

  private final Provider<String> baseUrlProvider;

  private final Provider<Retrofit.Builder> retrofitBuilderProvider;

  public LepNetNetworkModule_ProvideLepNetApiFactory(
      LepNetNetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    this.module = module;
    this.baseUrlProvider = baseUrlProvider;
    this.retrofitBuilderProvider = retrofitBuilderProvider;
  }

  /**
   * A null result from the module becomes a NullPointerException carrying the message below,
   * instead of reaching callers.
   */
  @Override
  public LepNetApi get() {
    return Preconditions.checkNotNull(
        module.provideLepNetApi(baseUrlProvider.get(), retrofitBuilderProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point the component uses while wiring the chain; it is equivalent to the
   * constructor.
   */
  public static Factory<LepNetApi> create(
      LepNetNetworkModule module,
      Provider<String> baseUrlProvider,
      Provider<Retrofit.Builder> retrofitBuilderProvider) {
    return new LepNetNetworkModule_ProvideLepNetApiFactory(
        module, baseUrlProvider, retrofitBuilderProvider);
  }
}
