/*
 * Builds InatApi instances by wiring a chain of factories. The setup module supplies the base URL
 * and logging level, the network module turns the level into an OkHttpClient, the client into a
 * configured Retrofit.Builder, and that builder plus the URL into the API. Nothing is cached, so
 * each getLepNetApi() call runs the whole chain again and returns an API backed by a new client. A
 * component can only be obtained through builder(), and build() needs the network module first.
 */
package com.landetec.network.inaturalist;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerInatNetworkComponent implements InatNetworkComponent {
  private Provider<String> provideBaseUrlProvider;

  private Provider<HttpLoggingInterceptor.Level> provideLoggingLevelProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<InatApi> provideInatApiProvider;

  private DaggerInatNetworkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the providers it is handed, so no factory captures a still-null
   * field.
   */
  private void initialize(final Builder builder) {

    this.provideBaseUrlProvider =
        InatNetworkSetupModule_ProvideBaseUrlFactory.create(builder.inatNetworkSetupModule);

    this.provideLoggingLevelProvider =
        InatNetworkSetupModule_ProvideLoggingLevelFactory.create(
            builder.inatNetworkSetupModule);

    this.provideOkHttpClientProvider =
        InatNetworkModule_ProvideOkHttpClientFactory.create(
            builder.inatNetworkModule, provideLoggingLevelProvider);

    this.provideRetrofitBuilderProvider =
        InatNetworkModule_ProvideRetrofitBuilderFactory.create(
            builder.inatNetworkModule, provideOkHttpClientProvider);

    this.provideInatApiProvider =
        InatNetworkModule_ProvideInatApiFactory.create(
            builder.inatNetworkModule, provideBaseUrlProvider, provideRetrofitBuilderProvider);
  }

  @Override
  public InatApi getLepNetApi() {
    return provideInatApiProvider.get();
  }

  public static final class Builder {
    private InatNetworkSetupModule inatNetworkSetupModule;

    private InatNetworkModule inatNetworkModule;

    private Builder() {}

    /**
     * The setup module gets a default here because the builder has no setter for it, but a missing
     * network module fails fast with IllegalStateException.
     */
    public InatNetworkComponent build() {
      if (inatNetworkSetupModule == null) {
        this.inatNetworkSetupModule = new InatNetworkSetupModule();
      }
      if (inatNetworkModule == null) {
        throw new IllegalStateException(
            InatNetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerInatNetworkComponent(this);
    }
    
    public Builder inatNetworkModule(InatNetworkModule inatNetworkModule) {
      this.inatNetworkModule = Preconditions.checkNotNull(inatNetworkModule);
      return this;
    }
  }
}
