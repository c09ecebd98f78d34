/*
 * Fills the injected fields of a SelectAuthorActivity from two providers: the ChromaApi field
 * declared on BaseActivity and the activity's own SelectAuthorPresenter.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class SelectAuthorActivity_MembersInjector implements MembersInjector<SelectAuthorActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<SelectAuthorPresenter> selectAuthorPresenterProvider;

  public SelectAuthorActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<SelectAuthorPresenter> selectAuthorPresenterProvider) {
      
    this.chromaApiProvider = chromaApiProvider;
    this.selectAuthorPresenterProvider = selectAuthorPresenterProvider;
  }

  /**
   * Static factory equivalent to calling the constructor.
   */
  public static MembersInjector<SelectAuthorActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<SelectAuthorPresenter> selectAuthorPresenterProvider) {
    return new SelectAuthorActivity_MembersInjector(chromaApiProvider, selectAuthorPresenterProvider);
  }

  @Override
  public void injectMembers(SelectAuthorActivity instance) {
    // Rejects a null target before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The inherited ChromaApi field is filled through BaseActivity_MembersInjector first, then the
    // presenter. Each injection asks the presenter provider once.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.selectAuthorPresenter = selectAuthorPresenterProvider.get();
  }
}
