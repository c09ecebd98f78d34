/*
 * Assigns BaseActivity's chromaApi from a provider, with one get() call per injection.
 * injectMembers rejects a null activity with a NullPointerException, while the static
 * injectChromaApi makes the same assignment without that check.
 */
package com.landetec.core;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BaseActivity_MembersInjector implements MembersInjector<BaseActivity> {
    private Provider<ChromaApi> chromaApiProvider;

    public BaseActivity_MembersInjector(Provider<ChromaApi> chromaApiProvider) {
        this.chromaApiProvider = chromaApiProvider;
    }

    @Override
    public void injectMembers(BaseActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.chromaApi = this.chromaApiProvider.get();
    }

    public static void injectChromaApi(BaseActivity instance, Provider<ChromaApi> chromaApiProvider) {
        instance.chromaApi = chromaApiProvider.get();
    }
}
