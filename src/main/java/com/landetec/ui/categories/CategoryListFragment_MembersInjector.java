/*
 * Sets CategoryListFragment's presenter field from a provider, with one fresh get() per injection;
 * the field is assigned directly, so it must stay non-private.
 */
package com.landetec.ui.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryListFragment_MembersInjector
    implements MembersInjector<CategoryListFragment> {
  /**
   * Asked once per injectMembers call.
   */
  private final Provider<CategoryListPresenter> categoryListPresenterProvider;

  public CategoryListFragment_MembersInjector(
      Provider<CategoryListPresenter> categoryListPresenterProvider) {
    this.categoryListPresenterProvider = categoryListPresenterProvider;
  }

  public static MembersInjector<CategoryListFragment> create(
      Provider<CategoryListPresenter> categoryListPresenterProvider) {
    return new CategoryListFragment_MembersInjector(categoryListPresenterProvider);
  }

  @Override
  public void injectMembers(CategoryListFragment instance) {
    // A null target is rejected before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.categoryListPresenter = categoryListPresenterProvider.get();
  }
}
