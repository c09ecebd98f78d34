/*
 * Builds CategoryListPresenter instances: each get() takes a fresh view and repository from the
 * providers, calls the constructor, then runs the members injector on the new object before
 * returning it.
 */
package com.landetec.ui.categories;

import com.landetec.repo.categories.CategoriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryListPresenter_Factory implements Factory<CategoryListPresenter> {
  private final MembersInjector<CategoryListPresenter> categoryListPresenterMembersInjector;

  private final Provider<CategoryListContract.View> viewProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  public CategoryListPresenter_Factory(
      MembersInjector<CategoryListPresenter> categoryListPresenterMembersInjector,
      Provider<CategoryListContract.View> viewProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    this.categoryListPresenterMembersInjector = categoryListPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
  }

  @Override
  public CategoryListPresenter get() {
    // Constructor arguments are resolved on every call, so each presenter gets whatever the
    // providers return at that moment.
    return MembersInjectors.injectMembers(
        categoryListPresenterMembersInjector,
        new CategoryListPresenter(viewProvider.get(), categoriesRepositoryProvider.get()));
  }

  /**
   * Static shortcut that wraps the three providers without resolving them.
   */
  public static Factory<CategoryListPresenter> create(
      MembersInjector<CategoryListPresenter> categoryListPresenterMembersInjector,
      Provider<CategoryListContract.View> viewProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider) {
    return new CategoryListPresenter_Factory(
        categoryListPresenterMembersInjector, viewProvider, categoriesRepositoryProvider);
  }
}
