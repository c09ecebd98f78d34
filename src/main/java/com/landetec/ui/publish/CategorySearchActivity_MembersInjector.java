/*
 * Fills a CategorySearchActivity's dependencies: the base-class ChromaApi field through
 * BaseActivity_MembersInjector, then the presenter field from its provider. Each injectMembers
 * call takes a fresh get from the presenter provider.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategorySearchActivity_MembersInjector implements MembersInjector<CategorySearchActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<CategorySearchPresenter> presenterProvider;

  public CategorySearchActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<CategorySearchPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategorySearchActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<CategorySearchPresenter> presenterProvider) {
    return new CategorySearchActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategorySearchActivity instance) {
    // A null activity throws NullPointerException before anything is injected.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled first, then this class's own presenter field.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
