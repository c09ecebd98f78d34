/*
 * Fills the fragment's presenter field from a provider, so each injectMembers call sets whatever
 * instance the provider returns at that moment.
 */
package com.landetec.ui.streams;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StreamDetailFragment_MembersInjector implements MembersInjector<StreamDetailFragment> {
    private final Provider<StreamDetailPresenter> presenterProvider;

    public StreamDetailFragment_MembersInjector(Provider<StreamDetailPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<StreamDetailFragment> create(Provider<StreamDetailPresenter> presenterProvider) {
        return new StreamDetailFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(StreamDetailFragment instance) {
        // A null fragment is rejected with a NullPointerException rather than being skipped.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = presenterProvider.get();
        }
    }
}
