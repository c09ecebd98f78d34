/*
 * Wires the category list screen with Dagger. A CategoryListFragment gets a CategoryListPresenter
 * built from the view in a CategoryListModule and a CategoriesRepository from an AppComponent. The
 * Builder needs both inputs before build. initialize creates the view, repository, presenter and
 * fragment-injector providers in that order, since each later one takes the earlier ones. inject
 * runs the fragment injector.
 */
package com.landetec.ui.categories;

import com.landetec.core.AppComponent;
import com.landetec.repo.categories.CategoriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryListComponent implements CategoryListComponent {
  private Provider<CategoryListContract.View> provideViewProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<CategoryListPresenter> categoryListPresenterProvider;

  private MembersInjector<CategoryListFragment> categoryListFragmentMembersInjector;

  private DaggerCategoryListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The view provider must exist before the presenter factory below is created, which receives
    // it as an argument.
    this.provideViewProvider = CategoryListModule_ProvideViewFactory.create(builder.categoryListModule);

    // Calls the AppComponent on every get. A null repository becomes a NullPointerException with
    // the quoted message.
    this.provideCategoriesRepositoryProvider =
        new Factory<CategoriesRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public CategoriesRepository get() {
            return Preconditions.checkNotNull(
                appComponent.provideCategoriesRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector means the presenter has only its constructor arguments, the view and the
    // repository.
    this.categoryListPresenterProvider =
        CategoryListPresenter_Factory.create(
            MembersInjectors.<CategoryListPresenter>noOp(),
            provideViewProvider,
            provideCategoriesRepositoryProvider);

    // The fragment injector holds only the presenter provider, so injection sets just the
    // presenter.
    this.categoryListFragmentMembersInjector =
        CategoryListFragment_MembersInjector.create(categoryListPresenterProvider);
  }

  @Override
  public void inject(CategoryListFragment fragment) {
    categoryListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CategoryListModule categoryListModule;

    private AppComponent appComponent;

    private Builder() {}

    public CategoryListComponent build() {
      // Both inputs are checked here, so a missing one fails at build with its class name.
      if (categoryListModule == null) {
        throw new IllegalStateException(
            CategoryListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoryListComponent(this);
    }

    public Builder categoryListModule(CategoryListModule categoryListModule) {
      // Null is rejected at once, so build never sees a null module.
      this.categoryListModule = Preconditions.checkNotNull(categoryListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
