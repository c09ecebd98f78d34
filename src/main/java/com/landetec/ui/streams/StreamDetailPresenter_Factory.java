package com.landetec.ui.streams;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds StreamDetailPresenter instances for the injection graph. Each get call pulls the view and
 * both API clients from their providers, constructs a new presenter, and runs the members injector
 * over it before returning it.
 */
public final class StreamDetailPresenter_Factory implements Factory<StreamDetailPresenter> {
    private final MembersInjector<StreamDetailPresenter> streamDetailPresenterMembersInjector;
    private final Provider<StreamDetailContract.View> viewProvider;
    private final Provider<ChromaApiV2> chromaApiV2Provider;
    private final Provider<ChromaApi> chromaApiProvider;

    /**
     * Stores the providers only; nothing is resolved until get is called.
     */
    public StreamDetailPresenter_Factory(MembersInjector<StreamDetailPresenter> streamDetailPresenterMembersInjector, Provider<StreamDetailContract.View> viewProvider, Provider<ChromaApiV2> chromaApiV2Provider, Provider<ChromaApi> chromaApiProvider) {
        this.streamDetailPresenterMembersInjector = streamDetailPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.chromaApiV2Provider = chromaApiV2Provider;
        this.chromaApiProvider = chromaApiProvider;
    }

    @Override
    public StreamDetailPresenter get() {
        // Injecting members after construction means any injected fields of the presenter are set
        // before callers receive it.
        return MembersInjectors.injectMembers(streamDetailPresenterMembersInjector, new StreamDetailPresenter(viewProvider.get(), chromaApiV2Provider.get(), chromaApiProvider.get()));
    }

    /**
     * Static shortcut that wraps the four arguments in a new factory.
     */
    public static Factory<StreamDetailPresenter> create(MembersInjector<StreamDetailPresenter> streamDetailPresenterMembersInjector, Provider<StreamDetailContract.View> viewProvider, Provider<ChromaApiV2> chromaApiV2Provider, Provider<ChromaApi> chromaApiProvider) {
        return new StreamDetailPresenter_Factory(streamDetailPresenterMembersInjector, viewProvider, chromaApiV2Provider, chromaApiProvider);
    }
}
