/*
 * Builds a new CategorySearchPresenter on every get() call. It pulls the view and the API from
 * their providers, constructs the presenter, and then runs the members injector over it. Nothing
 * is cached, so each call yields a fresh presenter and asks both providers again. create() is a
 * static shortcut for the constructor.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class CategorySearchPresenter_Factory
    implements Factory<CategorySearchPresenter> {
  private final MembersInjector<CategorySearchPresenter>
      categorySearchPresenterMembersInjector;

  private final Provider<CategorySearchContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public CategorySearchPresenter_Factory(
      MembersInjector<CategorySearchPresenter> categorySearchPresenterMembersInjector,
      Provider<CategorySearchContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    this.categorySearchPresenterMembersInjector = categorySearchPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public CategorySearchPresenter get() {
    // Constructor arguments are set before members injection runs, so any injected member can
    // already rely on view and chromaApiV2 being assigned.
    return MembersInjectors.injectMembers(
        categorySearchPresenterMembersInjector,
        new CategorySearchPresenter(viewProvider.get(), chromaApiV2Provider.get()));
  }

  public static Factory<CategorySearchPresenter> create(
      MembersInjector<CategorySearchPresenter> categorySearchPresenterMembersInjector,
      Provider<CategorySearchContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    return new CategorySearchPresenter_Factory(categorySearchPresenterMembersInjector,
        viewProvider,
        chromaApiV2Provider);
  }
}
