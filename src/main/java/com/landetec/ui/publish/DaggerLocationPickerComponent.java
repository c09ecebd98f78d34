/*
 * Wires a LocationPickerActivity to ChromaApi and to a LocationPickerPresenter. The presenter is
 * built from the view held by a LocationPickerModule plus ChromaApiV2 and GooglePlacesApi. Those
 * two, and ChromaApi, are read from a parent AppComponent. Builder.build demands both the module
 * and the AppComponent, and initialize assigns each provider before anything that depends on it.
 * inject then passes the activity to a members injector fed with ChromaApi and the presenter
 * provider.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.network.googleplaces.GooglePlacesApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLocationPickerComponent implements LocationPickerComponent {
  private Provider<com.landetec.network.ChromaApi> provideChromaApiProvider;

  private Provider<com.landetec.ui.publish.LocationPickerContract.View> provideViewProvider;

  private Provider<com.landetec.network.ChromaApiV2> provideChromaApiV2Provider;

  private Provider<com.landetec.network.googleplaces.GooglePlacesApi>
      provideGooglePlacesApiProvider;

  private Provider<com.landetec.ui.publish.LocationPickerPresenter> locationPickerPresenterProvider;

  private MembersInjector<LocationPickerActivity> locationPickerActivityMembersInjector;

  private DaggerLocationPickerComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The three anonymous Factory wrappers in this method share one pattern. Each keeps the
    // AppComponent from the builder and calls its matching provide method on every get, turning a
    // null result into a NullPointerException with this message.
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

    // Reads the module from the builder, which build has already checked is non-null.
    this.provideViewProvider =
        LocationPickerModule_ProvideViewFactory.create(builder.locationPickerModule);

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

    this.provideGooglePlacesApiProvider =
        new Factory<GooglePlacesApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public GooglePlacesApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideGooglePlacesApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Arguments must follow the order of the factory's create: members injector, view,
    // ChromaApiV2, GooglePlacesApi. The noOp injector leaves the presenter without field
    // injection. All three providers must already be assigned at this point.
    this.locationPickerPresenterProvider =
        LocationPickerPresenter_Factory.create(
            MembersInjectors.<LocationPickerPresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider,
            provideGooglePlacesApiProvider);

    // The activity receives ChromaApi directly along with the presenter provider. The presenter
    // itself is given only ChromaApiV2 and GooglePlacesApi.
    this.locationPickerActivityMembersInjector =
        LocationPickerActivity_MembersInjector.create(
            provideChromaApiProvider, locationPickerPresenterProvider);
  }

  @Override
  public void inject(LocationPickerActivity activity) {
    locationPickerActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LocationPickerModule locationPickerModule;

    private AppComponent appComponent;

    private Builder() {}

    public LocationPickerComponent build() {
      // The module is checked before the AppComponent, so with both missing the exception names
      // the module. Either way, no component is constructed.
      if (locationPickerModule == null) {
        throw new IllegalStateException(
            LocationPickerModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLocationPickerComponent(this);
    }

    public Builder locationPickerModule(LocationPickerModule locationPickerModule) {
      this.locationPickerModule = Preconditions.checkNotNull(locationPickerModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null fails immediately instead of surfacing later in build.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
