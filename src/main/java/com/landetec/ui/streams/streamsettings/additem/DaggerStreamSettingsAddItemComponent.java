/*
 * Wires the add-item screen's dependencies. The builder requires both a screen module and an
 * app-level component. initialize then builds providers for the two API clients (read from the app
 * component), the view (from the module) and the presenter (from the view and both clients).
 * inject passes those providers' results into the activity through its members injector. The two
 * anonymous factories keep no cached value, so each get call asks the app component again.
 */
package com.landetec.ui.streams.streamsettings.additem;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStreamSettingsAddItemComponent implements StreamSettingsAddItemComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<StreamSettingsAddItemContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<StreamSettingsAddItemPresenter> streamSettingsAddItemPresenterProvider;

  private MembersInjector<StreamSettingsAddItemActivity>
      streamSettingsAddItemActivityMembersInjector;

  /**
   * Private, so the only way in is Builder.build, which has already checked that both dependencies
   * are set.
   */
  private DaggerStreamSettingsAddItemComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get delegates to the app component, and checkNotNull turns a null return into an
    // exception carrying the message below, because these component methods are not marked
    // nullable.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // Read from the builder while the component is being constructed, so changes made to the
          // builder after build do not reach this component.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider =
        StreamSettingsAddItemModule_ProvideViewFactory.create(builder.streamSettingsAddItemModule);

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

    // The no-op members injector means the presenter gets nothing beyond its constructor
    // arguments, passed here as view, V2 client, then API client.
    this.streamSettingsAddItemPresenterProvider =
        StreamSettingsAddItemPresenter_Factory.create(
            MembersInjectors.<StreamSettingsAddItemPresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider,
            provideChromaApiProvider);

    // The same API provider feeds both the base activity field and the presenter.
    this.streamSettingsAddItemActivityMembersInjector =
        StreamSettingsAddItemActivity_MembersInjector.create(
            provideChromaApiProvider, streamSettingsAddItemPresenterProvider);
  }

  @Override
  public void inject(StreamSettingsAddItemActivity streamSettingsAddItemActivity) {
    streamSettingsAddItemActivityMembersInjector.injectMembers(streamSettingsAddItemActivity);
  }

  public static final class Builder {
    private StreamSettingsAddItemModule streamSettingsAddItemModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must have been called; a missing one throws IllegalStateException naming that
     * type's canonical name.
     */
    public StreamSettingsAddItemComponent build() {
      if (streamSettingsAddItemModule == null) {
        throw new IllegalStateException(
            StreamSettingsAddItemModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStreamSettingsAddItemComponent(this);
    }

    public Builder streamSettingsAddItemModule(StreamSettingsAddItemModule streamSettingsAddItemModule) {
      // Null is rejected when set, so the checks in build only catch a setter that was never
      // called.
      this.streamSettingsAddItemModule = Preconditions.checkNotNull(streamSettingsAddItemModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
