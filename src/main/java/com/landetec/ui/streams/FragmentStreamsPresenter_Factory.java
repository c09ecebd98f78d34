/*
 * Builds a FragmentStreamsPresenter for Dagger. The constructor stores a members injector and one
 * Provider per constructor argument. Each get call asks every provider for a value, passes the
 * values to the presenter's constructor and then runs the members injector on the new instance.
 * create is a static shortcut that returns a new factory from the same four arguments.
 */
package com.landetec.ui.streams;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FragmentStreamsPresenter_Factory implements Factory<FragmentStreamsPresenter> {
  private final MembersInjector<FragmentStreamsPresenter> fragmentStreamsPresenterMembersInjector;

  private final Provider<FragmentStreamsContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  private final Provider<ChromaApi> chromaApiProvider;

  public FragmentStreamsPresenter_Factory(
      MembersInjector<FragmentStreamsPresenter> fragmentStreamsPresenterMembersInjector,
      Provider<FragmentStreamsContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    this.fragmentStreamsPresenterMembersInjector = fragmentStreamsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public FragmentStreamsPresenter get() {
    // Every call makes a new presenter, unless the providers or the component scope this factory.
    // injectMembers fills any injected fields after construction and returns the same instance.
    return MembersInjectors.injectMembers(
        fragmentStreamsPresenterMembersInjector,
        new FragmentStreamsPresenter(
            viewProvider.get(), chromaApiV2Provider.get(), chromaApiProvider.get()));
  }

  public static Factory<FragmentStreamsPresenter> create(
      MembersInjector<FragmentStreamsPresenter> fragmentStreamsPresenterMembersInjector,
      Provider<FragmentStreamsContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    return new FragmentStreamsPresenter_Factory(
        fragmentStreamsPresenterMembersInjector, viewProvider, chromaApiV2Provider, chromaApiProvider);
  }
}
