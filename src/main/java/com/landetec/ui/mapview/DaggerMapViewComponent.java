/*
 * Wires the map screen. The Builder takes a MapViewModule and an AppComponent. initialize chains
 * providers so the presenter gets its view from the module and the ChromaApiV2 from AppComponent,
 * while the activity also receives the ChromaApi for its base class. inject passes the activity to
 * a members injector that sets both fields.
 */
package com.landetec.ui.mapview;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMapViewComponent implements MapViewComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<MapViewContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<MapViewPresenter> mapViewPresenterProvider;

  private MembersInjector<MapViewActivity> mapViewActivityMembersInjector;

  private DaggerMapViewComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Fetched from the parent component on each get; a null result fails with a
    // NullPointerException.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider = MapViewModule_ProvideViewFactory.create(builder.mapViewModule);

    // Follows the same pattern as the ChromaApi provider, for the ChromaApiV2 that the presenter
    // uses.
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

    // The no-op members injector means the presenter gets only its constructor arguments and no
    // field injection. It must be built after the view and API providers, whose references it
    // captures now. It is unscoped, so each get makes a new presenter.
    this.mapViewPresenterProvider =
        MapViewPresenter_Factory.create(
            MembersInjectors.noOp(), provideViewProvider, provideChromaApiV2Provider);

    this.mapViewActivityMembersInjector =
        MapViewActivity_MembersInjector.create(
            provideChromaApiProvider, mapViewPresenterProvider);
  }

  @Override
  public void inject(MapViewActivity mapViewActivity) {
    mapViewActivityMembersInjector.injectMembers(mapViewActivity);
  }

  public static final class Builder {
    private MapViewModule mapViewModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException if the module or the parent component was never set; the
     * setters already reject null.
     */
    public MapViewComponent build() {
      if (mapViewModule == null) {
        throw new IllegalStateException(MapViewModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerMapViewComponent(this);
    }

    public Builder mapViewModule(MapViewModule mapViewModule) {
      this.mapViewModule = Preconditions.checkNotNull(mapViewModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
