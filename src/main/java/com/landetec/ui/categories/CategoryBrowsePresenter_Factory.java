/*
 * Creates CategoryBrowsePresenter instances for Dagger. Each get pulls a view and a ChromaApiV2
 * from their providers, constructs the presenter, and passes it through the members injector
 * before returning it. Nothing is cached here, so each call to get constructs a new presenter.
 */
package com.landetec.ui.categories;

import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryBrowsePresenter_Factory implements Factory<CategoryBrowsePresenter> {
  private final MembersInjector<CategoryBrowsePresenter> categoryBrowsePresenterMembersInjector;

  private final Provider<CategoryBrowseContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public CategoryBrowsePresenter_Factory(
      MembersInjector<CategoryBrowsePresenter> categoryBrowsePresenterMembersInjector,
      Provider<CategoryBrowseContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    this.categoryBrowsePresenterMembersInjector = categoryBrowsePresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public CategoryBrowsePresenter get() {
    // Members injection runs after the constructor, so any injected fields are set on a fully
    // constructed presenter.
    return MembersInjectors.injectMembers(
        categoryBrowsePresenterMembersInjector,
        new CategoryBrowsePresenter(viewProvider.get(), chromaApiV2Provider.get()));
  }

  /**
   * Only stores the three arguments; none of the providers is called until get.
   */
  public static Factory<CategoryBrowsePresenter> create(
      MembersInjector<CategoryBrowsePresenter> categoryBrowsePresenterMembersInjector,
      Provider<CategoryBrowseContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    return new CategoryBrowsePresenter_Factory(
        categoryBrowsePresenterMembersInjector, viewProvider, chromaApiV2Provider);
  }
}
