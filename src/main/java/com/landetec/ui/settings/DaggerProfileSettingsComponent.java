/*
 * Builds and holds the providers for the profile-settings screen and injects
 * ProfileSettingsActivity through them. The Builder must receive a ProfileSettingsModule and an
 * AppComponent before build. initialize then assigns each provider field before any later one that
 * uses it, and inject hands the activity to the members injector.
 */
package com.landetec.ui.settings;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Same wiring for profile settings. ChromaApi and the library photos loader come from AppComponent
 * and the View from ProfileSettingsModule; the presenter takes all three, and the activity injector
 * takes ChromaApi plus the presenter.
 */
public final class DaggerProfileSettingsComponent implements ProfileSettingsComponent {
  private Provider<ProfileSettingsContract.View> provideViewProvider;

  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<LibraryPhotosLoader> provideLibraryPhotosLoaderProvider;

  private Provider<ProfileSettingsPresenter> profileSettingsPresenterProvider;

  private MembersInjector<ProfileSettingsActivity> profileSettingsActivityMembersInjector;

  private DaggerProfileSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Looks up ChromaApi from AppComponent on every get(), throwing on a null result instead of
    // injecting it.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider = ProfileSettingsModule_ProvideViewFactory.create(builder.profileSettingsModule);

    // Same pattern as the ChromaApi provider. The AppComponent value is copied from the builder
    // when initialize runs, so later setter calls on that builder cannot change it.
    this.provideLibraryPhotosLoaderProvider =
        new Factory<LibraryPhotosLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LibraryPhotosLoader get() {
            return Preconditions.checkNotNull(
                appComponent.provideLibraryPhotosLoader(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // All three provider fields are assigned above by this point; passing one before its
    // assignment would hand the factory null.
    this.profileSettingsPresenterProvider =
        ProfileSettingsPresenter_Factory.create(
            MembersInjectors.<ProfileSettingsPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider,
            provideLibraryPhotosLoaderProvider);

    // The activity injector reuses the same ChromaApi provider as the presenter factory, so both
    // look it up from AppComponent the same way.
    this.profileSettingsActivityMembersInjector =
        ProfileSettingsActivity_MembersInjector.create(
            provideChromaApiProvider, profileSettingsPresenterProvider);
  }

  @Override
  public void inject(ProfileSettingsActivity activity) {
    profileSettingsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ProfileSettingsModule profileSettingsModule;

    private AppComponent appComponent;

    private Builder() {}

    public ProfileSettingsComponent build() {
      // Checks run in this order, so with both parts missing the module is the one reported.
      if (profileSettingsModule == null) {
        throw new IllegalStateException(ProfileSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileSettingsComponent(this);
    }

    /**
     * Null is rejected immediately; the last non-null value set before build is the one used.
     */
    public Builder profileSettingsModule(ProfileSettingsModule profileSettingsModule) {
      this.profileSettingsModule = Preconditions.checkNotNull(profileSettingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
