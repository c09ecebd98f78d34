/*
 * Wires the category browse screen with Dagger. A CategoryBrowseFragment gets a
 * CategoryBrowsePresenter built from the view held by a CategoryBrowseModule and a ChromaApiV2
 * taken from an AppComponent. The Builder needs both inputs before build. The constructor creates
 * the chain of providers once in initialize. Each inject call asks that chain for a presenter and
 * writes it into the fragment.
 */
package com.landetec.ui.categories;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCategoryBrowseComponent implements CategoryBrowseComponent {
  private Provider<CategoryBrowseContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<CategoryBrowsePresenter> categoryBrowsePresenterProvider;

  private MembersInjector<CategoryBrowseFragment> categoryBrowseFragmentMembersInjector;

  private DaggerCategoryBrowseComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Assigned first because the presenter factory below takes this provider as an argument;
    // reordering would hand it null.
    this.provideViewProvider =
        CategoryBrowseModule_ProvideViewFactory.create(builder.categoryBrowseModule);

    // Each get calls the AppComponent method again. Preconditions turns a null result into a
    // NullPointerException with the quoted message.
    this.provideChromaApiV2Provider =
        new Factory<ChromaApiV2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApiV2 get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApiV2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter receives only its constructor arguments, with
    // no field injection afterwards.
    this.categoryBrowsePresenterProvider =
        CategoryBrowsePresenter_Factory.create(
            MembersInjectors.<CategoryBrowsePresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider);

    // Built last, from the presenter provider, so each inject goes through the whole chain above.
    this.categoryBrowseFragmentMembersInjector =
        CategoryBrowseFragment_MembersInjector.create(categoryBrowsePresenterProvider);
  }

  @Override
  public void inject(CategoryBrowseFragment fragment) {
    categoryBrowseFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private CategoryBrowseModule categoryBrowseModule;

    private AppComponent appComponent;

    private Builder() {}

    public CategoryBrowseComponent build() {
      // Both checks run at build time, so a missing module or AppComponent fails here and names
      // its class, not later inside a provider.
      if (categoryBrowseModule == null) {
        throw new IllegalStateException(
            CategoryBrowseModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCategoryBrowseComponent(this);
    }

    public Builder categoryBrowseModule(CategoryBrowseModule categoryBrowseModule) {
      // A null module is rejected at once by checkNotNull, so build never sees a half-set builder.
      this.categoryBrowseModule = Preconditions.checkNotNull(categoryBrowseModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
