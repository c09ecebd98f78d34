/*
 * Fills the two injectable fields of a ListUsersActivity from two providers: the ChromaApi field
 * that comes from BaseActivity, and listUsersPresenter.
 */
package com.landetec.ui.listusers;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ListUsersActivity_MembersInjector implements MembersInjector<ListUsersActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<ListUsersPresenter> listUsersPresenterProvider;

  public ListUsersActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<ListUsersPresenter> listUsersPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.listUsersPresenterProvider = listUsersPresenterProvider;
  }

  public static MembersInjector<ListUsersActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<ListUsersPresenter> listUsersPresenterProvider) {
    return new ListUsersActivity_MembersInjector(chromaApiProvider, listUsersPresenterProvider);
  }

  @Override
  public void injectMembers(ListUsersActivity instance) {
    // A null instance is rejected up front with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is set before the subclass field. Each call takes its presenter from
    // the provider's get, so whether presenters are shared depends on that provider.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.listUsersPresenter = listUsersPresenterProvider.get();
  }
}
