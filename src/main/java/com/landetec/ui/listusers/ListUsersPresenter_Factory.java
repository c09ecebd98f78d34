/*
 * Builds a ListUsersPresenter from a view provider and a ChromaApi provider, then hands the new
 * object to a members injector before returning it.
 */
package com.landetec.ui.listusers;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ListUsersPresenter_Factory implements Factory<ListUsersPresenter> {
  /**
   * Applied to each presenter after construction, so injected fields are set on top of the
   * constructor arguments.
   */
  private final MembersInjector<ListUsersPresenter> listUsersPresenterMembersInjector;
  private final Provider<ListUsersContract.View> viewProvider;
  private final Provider<ChromaApi> chromaApiProvider;

  public ListUsersPresenter_Factory(
      MembersInjector<ListUsersPresenter> listUsersPresenterMembersInjector,
      Provider<ListUsersContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.listUsersPresenterMembersInjector = listUsersPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public ListUsersPresenter get() {
    // Every call makes a new presenter and reads both providers again; nothing here caches an
    // instance.
    return MembersInjectors.injectMembers(
        listUsersPresenterMembersInjector,
        new ListUsersPresenter(
            viewProvider.get(), chromaApiProvider.get()));
  }

  /**
   * Static entry point that wraps the three dependencies in a new factory.
   */
  public static Factory<ListUsersPresenter> create(
      MembersInjector<ListUsersPresenter> listUsersPresenterMembersInjector,
      Provider<ListUsersContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new ListUsersPresenter_Factory(
        listUsersPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
