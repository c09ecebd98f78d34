/*
 * Fills the injected fields of a SignupActivity: the base activity's ChromaApi through
 * BaseActivity_MembersInjector, and the presenter from its provider. A null activity is rejected
 * with NullPointerException before any field is set. Each injection asks the presenter provider
 * again, which in the signup component builds a new presenter.
 */
package com.landetec.ui.signup;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SignupActivity_MembersInjector implements MembersInjector<SignupActivity> {
    private final Provider<ChromaApi> chromaApiProvider;

    public SignupActivity_MembersInjector(Provider<ChromaApi> chromaApiProvider, Provider<SignUpPresenter> presenterProvider) {
        this.chromaApiProvider = chromaApiProvider;

        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<SignupActivity> create(
            Provider<ChromaApi> chromaApiProvider, Provider<SignUpPresenter> presenterProvider) {
        return new SignupActivity_MembersInjector(chromaApiProvider, presenterProvider);
    }


    private final Provider<SignUpPresenter> presenterProvider;

    @Override
    public void injectMembers(SignupActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
        instance.presenter = presenterProvider.get();
    }

}
