/*
 * Builds a CvSuggestionsPresenter on each get call. It pulls the view, the application context and
 * both API clients from their providers, passes them to the constructor, and then runs the members
 * injector on the new instance. create only wraps the providers; none of them is resolved until
 * get is called.
 */
package com.landetec.ui.publish;

import android.content.Context;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CvSuggestionsPresenter_Factory implements Factory<CvSuggestionsPresenter> {
    /**
     * Runs after construction; DaggerCvSuggestionsComponent passes a no-op injector, so there the
     * presenter gets all of its dependencies from the constructor.
     */
    private final MembersInjector<CvSuggestionsPresenter> cvSuggestionsPresenterMembersInjector;

    private final Provider<CvSuggestionsContract.View> viewProvider;

    private final Provider<Context> appContextProvider;

    private final Provider<ChromaApi> chromaApiProvider;

    private final Provider<ChromaApiV2> chromaApiV2Provider;

    public CvSuggestionsPresenter_Factory(
            MembersInjector<CvSuggestionsPresenter> cvSuggestionsPresenterMembersInjector,
            Provider<CvSuggestionsContract.View> viewProvider,
            Provider<Context> appContextProvider,
            Provider<ChromaApi> chromaApiProvider,
            Provider<ChromaApiV2> chromaApiV2Provider) {
        this.cvSuggestionsPresenterMembersInjector = cvSuggestionsPresenterMembersInjector;
        this.viewProvider = viewProvider;
        this.appContextProvider = appContextProvider;
        this.chromaApiProvider = chromaApiProvider;
        this.chromaApiV2Provider = chromaApiV2Provider;
    }

    @Override
    public CvSuggestionsPresenter get() {
        // The providers are read in constructor-argument order, and each call makes a new
        // presenter, so this factory caches nothing.
        return MembersInjectors.injectMembers(
                cvSuggestionsPresenterMembersInjector,
                new CvSuggestionsPresenter(
                        viewProvider.get(),
                        appContextProvider.get(),
                        chromaApiProvider.get(),
                        chromaApiV2Provider.get()));
    }

    public static Factory<CvSuggestionsPresenter> create(
            MembersInjector<CvSuggestionsPresenter> cvSuggestionsPresenterMembersInjector,
            Provider<CvSuggestionsContract.View> viewProvider,
            Provider<Context> appContextProvider,
            Provider<ChromaApi> chromaApiProvider,
            Provider<ChromaApiV2> chromaApiV2Provider) {
        return new CvSuggestionsPresenter_Factory(
                cvSuggestionsPresenterMembersInjector,
                viewProvider,
                appContextProvider,
                chromaApiProvider,
                chromaApiV2Provider);
    }
}
