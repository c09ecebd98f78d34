/*
 * Builds a SearchPresenter for Dagger. Each get() call pulls a view, a ChromaApiV2 and a ChromaApi
 * from the stored providers and passes them to the constructor. It then runs the members injector
 * on the new object, so field and method injection happen only after construction.
 */
package com.landetec.ui.search;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class SearchPresenter_Factory implements Factory<SearchPresenter> {
  private final MembersInjector<SearchPresenter> searchPresenterMembersInjector;

  private final Provider<SearchContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  private final Provider<ChromaApi> chromaApiProvider;

  public SearchPresenter_Factory(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SearchContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    this.searchPresenterMembersInjector = searchPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public SearchPresenter get() {
    // Nothing is cached here, so every call builds a new presenter; arguments are fetched in the
    // order view, V2 API, V1 API.
    return MembersInjectors.injectMembers(
        searchPresenterMembersInjector,
        new SearchPresenter(
            viewProvider.get(), chromaApiV2Provider.get(), chromaApiProvider.get()));
  }

  /**
   * Static entry point equivalent to the constructor; it stores the four arguments as given, with
   * no null checks.
   */
  public static Factory<SearchPresenter> create(
      MembersInjector<SearchPresenter> searchPresenterMembersInjector,
      Provider<SearchContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    return new SearchPresenter_Factory(
        searchPresenterMembersInjector, viewProvider, chromaApiV2Provider, chromaApiProvider);
  }
}
