/*
 * Wires the dependency graph for the activities screen. The Builder requires an ActivitiesModule
 * and an AppComponent, and build throws IllegalStateException if either setter was never called.
 * initialize creates the providers once, and inject hands an ActivitiesActivity its ChromaApi and
 * a presenter. The ChromaApi provider reads from AppComponent on every get, and the view comes
 * from the module. The presenter factory is built from both of those providers, so the provider
 * fields must be assigned in the order initialize uses.
 */
package com.landetec.ui.activities;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerActivitiesComponent implements ActivitiesComponent {
  private MembersInjector<ActivitiesActivity> activitiesActivityMembersInjector;

  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<ActivitiesContract.View> provideViewProvider;

  private Provider<ActivitiesPresenter> activitiesPresenterProvider;

  private DaggerActivitiesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Delegates to AppComponent on each get without caching. A null result is rejected, so a
    // parent component that returns null fails at injection time instead of later.
    this.provideChromaApiProvider = new Factory<ChromaApi>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChromaApi get() {
        ChromaApi provideChromaApi = appComponent.provideChromaApi();
        if (provideChromaApi == null) {
          throw new NullPointerException(
              "Cannot return null from a non-@Nullable component method");
        }
        return provideChromaApi;
      }
    };

    this.provideViewProvider = ActivitiesModule_ProvideViewFactory.create(builder.activitiesModule);

    // The presenter has no injected fields, so a no-op members injector is passed. The view and
    // API providers must already be assigned above, because their current values are captured
    // here.
    this.activitiesPresenterProvider =
        ActivitiesPresenter_Factory.create(
            MembersInjectors.<ActivitiesPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider);

    this.activitiesActivityMembersInjector =
        ActivitiesActivity_MembersInjector.create(
            provideChromaApiProvider, activitiesPresenterProvider);
  }

  @Override
  public void inject(ActivitiesActivity activity) {
    activitiesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ActivitiesModule activitiesModule;

    private AppComponent appComponent;

    private Builder() {}

    public ActivitiesComponent build() {
      if (activitiesModule == null) {
        throw new IllegalStateException(ActivitiesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerActivitiesComponent(this);
    }

    public Builder activitiesModule(ActivitiesModule activitiesModule) {
      // checkNotNull rejects null when the setter is called, so the null checks in build only
      // catch setters that were never called.
      this.activitiesModule = Preconditions.checkNotNull(activitiesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
