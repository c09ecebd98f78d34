/*
 * Builds LepNetApi instances through a chain of factories. The setup module gives the base URL and
 * logging level, the network module turns the level into an OkHttpClient, the client into a
 * Retrofit.Builder with Gson and the Rx error-handling adapter, and the builder plus URL into the
 * API. No provider caches, so every getLepNetApi() call rebuilds the chain and yields an API with
 * its own client. Components come only from builder(), whose build() insists on a network module.
 */
package com.landetec.network.lepnet;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerLepNetNetworkComponent implements LepNetNetworkComponent {
  private Provider<String> provideBaseUrlProvider;

  private Provider<HttpLoggingInterceptor.Level> provideLoggingLevelProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<LepNetApi> provideLepNetApiProvider;

  private DaggerLepNetNetworkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Providers are assigned in dependency order, because each factory stores the provider it is
   * given and would keep a null one forever.
   */
  private void initialize(final Builder builder) {

    this.provideBaseUrlProvider =
        LepNetNetworkSetupModule_ProvideBaseUrlFactory.create(
            builder.lepNetNetworkSetupModule);

    this.provideLoggingLevelProvider =
        LepNetNetworkSetupModule_ProvideLoggingLevelFactory.create(
            builder.lepNetNetworkSetupModule);

    this.provideOkHttpClientProvider =
        LepNetNetworkModule_ProvideOkHttpClientFactory.create(
            builder.lepNetNetworkModule, provideLoggingLevelProvider);

    this.provideRetrofitBuilderProvider =
        LepNetNetworkModule_ProvideRetrofitBuilderFactory.create(
            builder.lepNetNetworkModule, provideOkHttpClientProvider);

    this.provideLepNetApiProvider =
        LepNetNetworkModule_ProvideLepNetApiFactory.create(
            builder.lepNetNetworkModule,
            provideBaseUrlProvider,
            provideRetrofitBuilderProvider);
  }

  @Override
  public LepNetApi getLepNetApi() {
    return provideLepNetApiProvider.get();
  }

  public static final class Builder {
    private LepNetNetworkModule lepNetNetworkModule;

    private LepNetNetworkSetupModule lepNetNetworkSetupModule;

    private Builder() {}

    /**
     * The setup module is created here since the builder offers no setter for it; a missing
     * network module throws IllegalStateException naming that class.
     */
    public LepNetNetworkComponent build() {
      if (lepNetNetworkSetupModule == null) {
        this.lepNetNetworkSetupModule = new LepNetNetworkSetupModule();
      }
      if (lepNetNetworkModule == null) {
        throw new IllegalStateException(
            LepNetNetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLepNetNetworkComponent(this);
    }
    
    public Builder lepNetNetworkModule(LepNetNetworkModule lepNetNetworkModule) {
      this.lepNetNetworkModule = Preconditions.checkNotNull(lepNetNetworkModule);
      return this;
    }
  }
}
