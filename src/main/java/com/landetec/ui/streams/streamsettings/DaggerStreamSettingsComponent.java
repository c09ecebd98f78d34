/*
 * Wires the stream settings screen's dependencies with Dagger. The builder collects an
 * AppComponent and a StreamSettingsModule, initialize turns them into providers, and inject gives
 * a StreamSettingsActivity its API client and its presenter. The presenter factory and the
 * activity injector share one ChromaApi provider, so both read the client from the same
 * AppComponent. No provider caches its value, so each injection builds a new presenter.
 */
package com.landetec.ui.streams.streamsettings;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerStreamSettingsComponent implements StreamSettingsComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<StreamSettingsContract.View> provideViewProvider;

  private Provider<StreamSettingsPresenter> streamSettingsPresenterProvider;

  private MembersInjector<StreamSettingsActivity> streamSettingsActivityMembersInjector;

  private DaggerStreamSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // The AppComponent is captured once here, and every get() asks it for the client again
          // rather than keeping the first result.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            // Fails at once with a NullPointerException if the app component returns null for the
            // API client.
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider =
        StreamSettingsModule_ProvideViewFactory.create(builder.streamSettingsModule);

    // The no-op members injector means the presenter receives only its constructor arguments: the
    // view from the module and the API client from the app component.
    this.streamSettingsPresenterProvider =
        StreamSettingsPresenter_Factory.create(
            MembersInjectors.<StreamSettingsPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider);

    this.streamSettingsActivityMembersInjector =
        StreamSettingsActivity_MembersInjector.create(
            provideChromaApiProvider, streamSettingsPresenterProvider);
  }

  @Override
  public void inject(StreamSettingsActivity activity) {
    streamSettingsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private StreamSettingsModule streamSettingsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, and calling build before either one is set throws an
     * IllegalStateException that names the missing type.
     */
    public StreamSettingsComponent build() {
      if (streamSettingsModule == null) {
        throw new IllegalStateException(
            StreamSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStreamSettingsComponent(this);
    }

    /**
     * Null is rejected here with a NullPointerException, so build only has to check for values
     * that were never set.
     */
    public Builder streamSettingsModule(StreamSettingsModule streamSettingsModule) {
      this.streamSettingsModule = Preconditions.checkNotNull(streamSettingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
