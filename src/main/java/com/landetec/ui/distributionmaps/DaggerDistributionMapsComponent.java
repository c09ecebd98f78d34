/*
 * Wires the distribution maps screen. The Builder takes a DistributionMapsModule and an
 * AppComponent, and build checks that both are set. initialize adapts the AppComponent's two API
 * clients into providers, takes the view from the module, and builds a presenter factory from the
 * view and the v2 client. inject fills a DistributionMapsActivity through its members injector,
 * which gets the v1 client and the presenter provider.
 */
package com.landetec.ui.distributionmaps;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDistributionMapsComponent implements DistributionMapsComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<DistributionMapsContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<DistributionMapsPresenter> distributionMapsPresenterProvider;

  private MembersInjector<DistributionMapsActivity> distributionMapsActivityMembersInjector;

  private DaggerDistributionMapsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The v1 client is not used by the presenter here. It is passed only to the activity injector,
    // which gives it to BaseActivity_MembersInjector.injectChromaApi.
    this.provideChromaApiProvider = new Factory<ChromaApi>() {
      // Captured during initialize. It is non-null because build refuses a builder without an
      // AppComponent.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChromaApi get() {
        return Preconditions.checkNotNull(
            appComponent.provideChromaApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The view comes from the module instance the activity created with itself, so the presenter
    // reports back to that activity.
    this.provideViewProvider =
        DistributionMapsModule_ProvideViewFactory.create(builder.distributionMapsModule);

    this.provideChromaApiV2Provider = new Factory<ChromaApiV2>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChromaApiV2 get() {
        return Preconditions.checkNotNull(
            appComponent.provideChromaApiV2(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // The presenter factory receives the view and the v2 client, in that order, plus a no-op
    // members injector.
    this.distributionMapsPresenterProvider =
        DistributionMapsPresenter_Factory.create(
            MembersInjectors.<DistributionMapsPresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider);

    // The activity injector needs the presenter provider assigned just above, so this step must
    // stay after it.
    this.distributionMapsActivityMembersInjector =
        DistributionMapsActivity_MembersInjector.create(
            provideChromaApiProvider, distributionMapsPresenterProvider);
  }

  @Override
  public void inject(DistributionMapsActivity activity) {
    distributionMapsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private DistributionMapsModule distributionMapsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException naming whichever dependency is unset. The module is checked
     * first.
     */
    public DistributionMapsComponent build() {
      if (distributionMapsModule == null) {
        throw new IllegalStateException(
            DistributionMapsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerDistributionMapsComponent(this);
    }

    /**
     * A null module is rejected here by checkNotNull, before build runs.
     */
    public Builder distributionMapsModule(DistributionMapsModule distributionMapsModule) {
      this.distributionMapsModule = Preconditions.checkNotNull(distributionMapsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
