/*
 * Assembles ProfileActivity's dependencies from a ProfileModule and an AppComponent. initialize
 * builds a chain of providers: ChromaApi, ChromaApiV2 and LibraryPhotosLoader come from the app
 * component, and the view comes from the module. A FiguresApiProvider is built over the V2 API,
 * and these providers feed a ProfilePresenter factory. inject hands the activity a ChromaApi and a
 * presenter through the members injector.
 */
package com.landetec.ui.profile;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.repo.FiguresApiProvider;
import com.landetec.repo.FiguresApiProvider_Factory;
import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerProfileComponent implements ProfileComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<ProfileContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<FiguresApiProvider> figuresApiProvider;

  private Provider<LibraryPhotosLoader> provideLibraryPhotosLoaderProvider;

  private Provider<ProfilePresenter> profilePresenterProvider;

  private MembersInjector<ProfileActivity> profileActivityMembersInjector;

  private DaggerProfileComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // Each of these anonymous factories captures builder.appComponent when initialize runs.
          // It calls the app component again on every get() and throws if the result is null.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The view provider reads from the module given to the builder, which build() has already
    // checked is not null.
    this.provideViewProvider = ProfileModule_ProvideViewFactory.create(builder.profileModule);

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

    this.figuresApiProvider = FiguresApiProvider_Factory.create(provideChromaApiV2Provider);

    this.provideLibraryPhotosLoaderProvider =
        new Factory<LibraryPhotosLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LibraryPhotosLoader get() {
            return Preconditions.checkNotNull(
                appComponent.provideLibraryPhotosLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The presenter factory gets a no-op members injector, so the presenter receives nothing after
    // construction beyond what its factory passes in.
    this.profilePresenterProvider =
        ProfilePresenter_Factory.create(
            MembersInjectors.<ProfilePresenter>noOp(),
            provideViewProvider,
            figuresApiProvider,
            provideChromaApiProvider,
            provideLibraryPhotosLoaderProvider);

    // The activity's injector holds the presenter provider, not a presenter, so each inject call
    // obtains a presenter through that factory.
    this.profileActivityMembersInjector =
        ProfileActivity_MembersInjector.create(provideChromaApiProvider, profilePresenterProvider);
  }

  @Override
  public void inject(ProfileActivity profileActivity) {
    profileActivityMembersInjector.injectMembers(profileActivity);
  }

  public static final class Builder {
    private ProfileModule profileModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are checked here, so a missing module or app component fails at build time
     * instead of later inside a provider.
     */
    public ProfileComponent build() {
      if (profileModule == null) {
        throw new IllegalStateException(ProfileModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerProfileComponent(this);
    }

    @SuppressWarnings("cast")
    public Builder profileModule(ProfileModule profileModule) {
      this.profileModule = Preconditions.checkNotNull(profileModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
