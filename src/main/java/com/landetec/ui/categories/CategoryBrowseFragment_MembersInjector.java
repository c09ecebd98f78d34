/*
 * Assigns the presenter field of CategoryBrowseFragment from a provider, taking a value from the
 * provider on each injectMembers call. A null fragment is rejected with NullPointerException
 * before the provider is used.
 */
package com.landetec.ui.categories;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CategoryBrowseFragment_MembersInjector
    implements MembersInjector<CategoryBrowseFragment> {
  private final Provider<CategoryBrowsePresenter> presenterProvider;

  public CategoryBrowseFragment_MembersInjector(
      Provider<CategoryBrowsePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CategoryBrowseFragment> create(
      Provider<CategoryBrowsePresenter> presenterProvider) {
    return new CategoryBrowseFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CategoryBrowseFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which works only because this class is in the
    // fragment's package.
    instance.presenter = presenterProvider.get();
  }
}
