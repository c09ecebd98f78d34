/*
 * Wires the network object graph by hand in the form Dagger generates. The Builder collects the
 * modules, initialize chains the factories, and getChromaApi and getChromaApiV2 pull results from
 * the last factories in the chain. The base URL and logging level feed the OkHttp client, the
 * client feeds the Retrofit builder, and the builder plus the base URL feed each API.
 */
package com.landetec.network;

import dagger.internal.Preconditions;

import javax.inject.Provider;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

public final class DaggerNetworkComponent implements NetworkComponent {

    private Provider<Retrofit.Builder> provideRetrofitBuilderProvider;
    private Provider<OkHttpClient> provideOkHttpClientProvider;
    private Provider<HttpLoggingInterceptor.Level> provideLoggingLevelProvider;
    private Provider<ChromaApi> provideChromaApiProvider;
    private Provider<String> provideBaseUrlProvider;
    private Provider<ChromaApiV2> provideChromaApiV2Provider;

    private DaggerNetworkComponent(Builder builder) {
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Providers are created in dependency order because each factory captures the provider fields
     * it receives at creation. Swapping these lines would pass a provider that is still null.
     */
    private void initialize(final Builder builder) {
        this.provideBaseUrlProvider = NetworkSetupModule_ProvideBaseUrlFactory.create(builder.networkSetupModule);
        this.provideLoggingLevelProvider =
                NetworkSetupModule_ProvideLoggingLevelFactory.create(builder.networkSetupModule);
        this.provideOkHttpClientProvider =
                NetworkModule_ProvideOkHttpClientFactory.create(
                        builder.networkModule, provideLoggingLevelProvider);
        this.provideRetrofitBuilderProvider =
                NetworkModule_ProvideRetrofitBuilderFactory.create(
                        builder.networkModule, provideOkHttpClientProvider);
        this.provideChromaApiProvider =
                NetworkModule_ProvideChromaApiFactory.create(
                        builder.networkModule, provideBaseUrlProvider, provideRetrofitBuilderProvider);
        this.provideChromaApiV2Provider = NetworkModule_ProvideChromaApiV2Factory.create(builder.networkModule, this.provideBaseUrlProvider, this.provideRetrofitBuilderProvider);
    }

    /**
     * No caching provider wraps the factory, so each call runs NetworkModule.provideChromaApi
     * again and builds a new Retrofit instance.
     */
    @Override
    public ChromaApi getChromaApi() {
        return provideChromaApiProvider.get();
    }

    @Override
    public ChromaApiV2 getChromaApiV2() {
        return provideChromaApiV2Provider.get();
    }

    public static final class Builder {

        private NetworkSetupModule networkSetupModule;
        private NetworkModule networkModule;

        private Builder() {
        }

        /**
         * NetworkSetupModule has a default with no arguments, but NetworkModule needs a Context.
         * build therefore throws IllegalStateException unless networkModule was called first.
         */
        public NetworkComponent build() {
            if (networkSetupModule == null) {
                this.networkSetupModule = new NetworkSetupModule();
            }
            if (networkModule == null) {
                throw new IllegalStateException(NetworkModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerNetworkComponent(this);
        }

        public Builder networkModule(NetworkModule networkModule) {
            this.networkModule = Preconditions.checkNotNull(networkModule);
            return this;
        }
    }
}
