/*
 * Fills the injected fields of a SearchActivity. injectMembers rejects null, has
 * BaseActivity_MembersInjector set the ChromaApi from its provider, and then assigns a
 * SearchPresenter taken from the presenter provider.
 */
package com.landetec.ui.search;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SearchActivity_MembersInjector implements MembersInjector<SearchActivity> {
  private final Provider<ChromaApi> chromaApiProvider;
  private final Provider<SearchPresenter> searchPresenterProvider;

  public SearchActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<SearchPresenter> searchPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.searchPresenterProvider = searchPresenterProvider;
  }

  public static MembersInjector<SearchActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<SearchPresenter> searchPresenterProvider) {
    return new SearchActivity_MembersInjector(chromaApiProvider, searchPresenterProvider);
  }

  @Override
  public void injectMembers(SearchActivity instance) {
    // Rejects null before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Each call takes a presenter from the provider, so whether it is a fresh instance depends on
    // that provider.
    instance.searchPresenter = searchPresenterProvider.get();
  }
}
