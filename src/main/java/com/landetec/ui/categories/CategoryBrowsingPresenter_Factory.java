/*
 * Builds CategoryBrowsingPresenter instances for Dagger: each get() pulls a fresh view, repository
 * and API from its providers, constructs the presenter, then runs the members injector on it
 * before returning it. create is a static shortcut to the constructor.
 */
package com.landetec.ui.categories;

import com.landetec.network.ChromaApi;
import com.landetec.repo.categories.CategoriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategoryBrowsingPresenter_Factory implements Factory<CategoryBrowsingPresenter> {
  private final MembersInjector<CategoryBrowsingPresenter>
      categoryBrowsingPresenterMembersInjector;

  private final Provider<CategoryBrowsingContract.View> viewProvider;

  private final Provider<CategoriesRepository> categoriesRepositoryProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public CategoryBrowsingPresenter_Factory(
      MembersInjector<CategoryBrowsingPresenter> categoryBrowsingPresenterMembersInjector,
      Provider<CategoryBrowsingContract.View> viewProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.categoryBrowsingPresenterMembersInjector = categoryBrowsingPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.categoriesRepositoryProvider = categoriesRepositoryProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  /**
   * Constructor injection happens first; the members injector then sets any injectable fields on
   * the new instance, so both steps apply to every presenter returned.
   */
  @Override
  public CategoryBrowsingPresenter get() {
    return MembersInjectors.injectMembers(
        categoryBrowsingPresenterMembersInjector,
        new CategoryBrowsingPresenter(
            viewProvider.get(), categoriesRepositoryProvider.get(), chromaApiProvider.get()));
  }

  /**
   * Same as calling the constructor; it keeps the four providers without resolving any of them
   * until get() is called.
   */
  public static Factory<CategoryBrowsingPresenter> create(
      MembersInjector<CategoryBrowsingPresenter> categoryBrowsingPresenterMembersInjector,
      Provider<CategoryBrowsingContract.View> viewProvider,
      Provider<CategoriesRepository> categoriesRepositoryProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new CategoryBrowsingPresenter_Factory(
        categoryBrowsingPresenterMembersInjector,
        viewProvider,
        categoriesRepositoryProvider,
        chromaApiProvider);
  }
}
