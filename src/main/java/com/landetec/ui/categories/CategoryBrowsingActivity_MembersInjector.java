/*
 * Fills a CategoryBrowsingActivity's injected members: first the base activity's ChromaApi through
 * BaseActivity_MembersInjector, then the presenter field from its provider.
 */
package com.landetec.ui.categories;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryBrowsingActivity_MembersInjector implements MembersInjector<CategoryBrowsingActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<CategoryBrowsingPresenter> presenterProvider;

  public CategoryBrowsingActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<CategoryBrowsingPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryBrowsingActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<CategoryBrowsingPresenter> presenterProvider) {
    return new CategoryBrowsingActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(CategoryBrowsingActivity instance) {
    // A null target is rejected before any provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Each call asks the provider again, and the provider's scoping decides whether the same
    // presenter comes back.
    instance.presenter = presenterProvider.get();
  }
}
