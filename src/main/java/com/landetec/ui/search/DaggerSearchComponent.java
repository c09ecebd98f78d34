/*
 * Assembles the dependencies for the search screen and injects them into SearchActivity. Builder
 * collects a SearchModule and an AppComponent, and build refuses to proceed unless both are set.
 * initialize wires the providers: ChromaApi and ChromaApiV2 come from the AppComponent, the view
 * comes from the SearchModule, and a SearchPresenter factory combines those three. inject hands
 * the activity to SearchActivity_MembersInjector, which uses the ChromaApi and presenter
 * providers.
 */
package com.landetec.ui.search;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSearchComponent implements SearchComponent {
  private Provider<SearchContract.View> provideViewProvider;
  private Provider<ChromaApiV2> provideChromaApiV2Provider;
  private Provider<SearchPresenter> searchPresenterProvider;
  private Provider<ChromaApi> provideChromaApiProvider;
  private MembersInjector<SearchActivity> searchActivityMembersInjector;

  private DaggerSearchComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Order matters: each provider must be assigned before it is passed to
    // SearchPresenter_Factory.create or SearchActivity_MembersInjector.create, because those calls
    // capture the field's current value, and an unassigned field would hand them null.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // The AppComponent is copied out of the builder when initialize runs, so later changes
          // to the builder do not reach this factory.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            // Each get asks the AppComponent again, and checkNotNull throws a NullPointerException
            // with this message if it returns null.
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideViewProvider = SearchModule_ProvideViewFactory.create(builder.searchModule);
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
    // The no-op members injector means nothing is field-injected into the presenter; it receives
    // all its dependencies through the factory.
    this.searchPresenterProvider =
        SearchPresenter_Factory.create(
            MembersInjectors.<SearchPresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider,
            provideChromaApiProvider);
    this.searchActivityMembersInjector =
        SearchActivity_MembersInjector.create(provideChromaApiProvider, searchPresenterProvider);
  }

  @Override
  public void inject(SearchActivity activity) {
    searchActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SearchModule searchModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first; otherwise build throws IllegalStateException naming the
     * missing type.
     */
    public SearchComponent build() {
      if (searchModule == null) {
        throw new IllegalStateException(SearchModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSearchComponent(this);
    }

    public Builder searchModule(SearchModule searchModule) {
      // Rejects null immediately with a NullPointerException, so build's null check only catches
      // setters that were never called.
      this.searchModule = Preconditions.checkNotNull(searchModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
