/*
 * Wires the Google Places networking graph: the builder collects the two modules, and initialize
 * chains the per-binding factories. The API provider pulls a base URL and a Retrofit builder, and
 * the builder provider pulls a client built with the configured logging level. Nothing is built
 * until getGooglePlacesApi is called. None of the providers is scoped, so each call builds a new
 * client, builder and API instance.
 */
package com.landetec.network.googleplaces;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerGooglePlacesNetworkComponent implements GooglePlacesNetworkComponent {
  private Provider<String> provideBaseUrlProvider;

  private Provider<HttpLoggingInterceptor.Level> provideLoggingLevelProvider;

  private Provider<OkHttpClient> provideOkHttpClientProvider;

  private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;

  private Provider<GooglePlacesApi> provideGooglePlacesApiProvider;

  private DaggerGooglePlacesNetworkComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each provider is created after the ones passed into it, because the fields are read at this
   * moment and would still be null otherwise.
   */
  private void initialize(final Builder builder) {
    this.provideBaseUrlProvider =
        GooglePlacesNetworkSetupModule_ProvideBaseUrlFactory.create(
            builder.googlePlacesNetworkSetupModule);

    this.provideLoggingLevelProvider =
        GooglePlacesNetworkSetupModule_ProvideLoggingLevelFactory.create(
            builder.googlePlacesNetworkSetupModule);

    this.provideOkHttpClientProvider =
        GooglePlacesNetworkModule_ProvideOkHttpClientFactory.create(
            builder.googlePlacesNetworkModule, provideLoggingLevelProvider);

    this.provideRetrofitBuilderProvider =
        GooglePlacesNetworkModule_ProvideRetrofitBuilderFactory.create(
            builder.googlePlacesNetworkModule, provideOkHttpClientProvider);

    this.provideGooglePlacesApiProvider =
        GooglePlacesNetworkModule_ProvideGooglePlacesApiFactory.create(
            builder.googlePlacesNetworkModule, provideBaseUrlProvider, provideRetrofitBuilderProvider);
  }

  @Override
  public GooglePlacesApi getGooglePlacesApi() {
    return provideGooglePlacesApiProvider.get();
  }

  public static final class Builder {
    private GooglePlacesNetworkModule googlePlacesNetworkModule;

    private GooglePlacesNetworkSetupModule googlePlacesNetworkSetupModule;

    private Builder() {}

    /**
     * No setter exists for the setup module, so a default one is always created here. The network
     * module has no default, and building without it throws IllegalStateException.
     */
    public GooglePlacesNetworkComponent build() {
      if (googlePlacesNetworkSetupModule == null) {
        this.googlePlacesNetworkSetupModule = new GooglePlacesNetworkSetupModule();
      }
      if (googlePlacesNetworkModule == null) {
        throw new IllegalStateException(
            GooglePlacesNetworkModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGooglePlacesNetworkComponent(this);
    }

    public Builder googlePlacesNetworkModule(GooglePlacesNetworkModule googlePlacesNetworkModule) {
      // Passing null fails here at once rather than at build time.
      this.googlePlacesNetworkModule = Preconditions.checkNotNull(googlePlacesNetworkModule);
      return this;
    }
  }
}
