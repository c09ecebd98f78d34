/*
 * Creates SelectAuthorPresenter instances for Dagger. get() pulls a view, a ChromaApiV2 and a
 * ChromaApi from their providers and passes them to the presenter constructor. It then runs the
 * members injector on the new object before returning it. Nothing is cached, so every get() call
 * builds a new presenter, and create is a static shorthand for the constructor.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SelectAuthorPresenter_Factory implements Factory<SelectAuthorPresenter> {
  private final MembersInjector<SelectAuthorPresenter> selectAuthorPresenterMembersInjector;

  private final Provider<SelectAuthorContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  private final Provider<ChromaApi> chromaApiProvider;

  public SelectAuthorPresenter_Factory(
      MembersInjector<SelectAuthorPresenter> selectAuthorPresenterMembersInjector,
      Provider<SelectAuthorContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    this.selectAuthorPresenterMembersInjector = selectAuthorPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public SelectAuthorPresenter get() {
    // Constructor arguments are resolved in parameter order, and field injection runs only after
    // construction, so any injected fields are set last.
    return MembersInjectors.injectMembers(
        selectAuthorPresenterMembersInjector,
        new SelectAuthorPresenter(
            viewProvider.get(), chromaApiV2Provider.get(), chromaApiProvider.get()));
  }

  public static Factory<SelectAuthorPresenter> create(
      MembersInjector<SelectAuthorPresenter> selectAuthorPresenterMembersInjector,
      Provider<SelectAuthorContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    return new SelectAuthorPresenter_Factory(
        selectAuthorPresenterMembersInjector, viewProvider, chromaApiV2Provider, chromaApiProvider);
  }
}
