/*
 * Wires the category browsing screen with Dagger. A CategoryBrowsingActivity gets a ChromaApi and
 * a CategoryBrowsingPresenter. The presenter is built from the module's view, the
 * CategoriesRepository and the same ChromaApi provider, the last two both taken from an
 * AppComponent. The Builder needs the module and the AppComponent before build. initialize creates
 * the providers in dependency order, and each inject call pulls values through them into the
 * activity.
 */
package com.landetec.ui.categories;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.repo.categories.CategoriesRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryBrowsingComponent implements CategoryBrowsingComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<CategoryBrowsingContract.View> provideViewProvider;

  private Provider<CategoriesRepository> provideCategoriesRepositoryProvider;

  private Provider<CategoryBrowsingPresenter> categoryBrowsingPresenterProvider;

  private MembersInjector<CategoryBrowsingActivity> categoryBrowsingActivityMembersInjector;

  private DaggerCategoryBrowsingComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Created first because both the presenter factory and the activity injector below reference
    // this one provider. Each get calls the AppComponent again and fails on null.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view comes from the module passed to the Builder. build guarantees that module is
    // non-null.
    this.provideViewProvider =
        CategoryBrowsingModule_ProvideViewFactory.create(builder.categoryBrowsingModule);

    // Delegates to the AppComponent on every get. A null repository raises a NullPointerException
    // with the quoted message instead of reaching the presenter.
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

    // Arguments follow the factory's order: view, repository, then ChromaApi. The no-op injector
    // adds no field injection after construction.
    this.categoryBrowsingPresenterProvider =
        CategoryBrowsingPresenter_Factory.create(
            MembersInjectors.<CategoryBrowsingPresenter>noOp(),
            provideViewProvider,
            provideCategoriesRepositoryProvider,
            provideChromaApiProvider);

    // The activity receives two fields, one from the ChromaApi provider and one from the presenter
    // provider. The presenter built through this chain gets its own ChromaApi from the same
    // provider.
    this.categoryBrowsingActivityMembersInjector =
        CategoryBrowsingActivity_MembersInjector.create(
            provideChromaApiProvider, categoryBrowsingPresenterProvider);
  }

  @Override
  public void inject(CategoryBrowsingActivity activity) {
    categoryBrowsingActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CategoryBrowsingModule categoryBrowsingModule;

    private AppComponent appComponent;

    private Builder() {}

    public CategoryBrowsingComponent build() {
      // Checked in build so a missing module or AppComponent fails early and names the missing
      // class.
      if (categoryBrowsingModule == null) {
        throw new IllegalStateException(
            CategoryBrowsingModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoryBrowsingComponent(this);
    }

    public Builder categoryBrowsingModule(CategoryBrowsingModule categoryBrowsingModule) {
      // Null is rejected immediately, so the builder never holds a null module.
      this.categoryBrowsingModule = Preconditions.checkNotNull(categoryBrowsingModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
