/*
 * Wires the following-stream screen. The builder demands both a FollowingStreamModule and an
 * AppComponent, and initialize turns them into providers for the view and the two API clients. It
 * chains those into a presenter provider, and inject hands a presenter from that provider to the
 * fragment.
 */
package com.landetec.ui.followingstream;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFollowingStreamComponent implements FollowingStreamComponent {
  private Provider<FollowingStreamContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<FollowingStreamPresenter> followingStreamPresenterProvider;

  private MembersInjector<FollowingStreamFragment> followingStreamFragmentMembersInjector;

  private DaggerFollowingStreamComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideViewProvider =
        FollowingStreamModule_ProvideViewFactory.create(builder.followingStreamModule);

    // Each API client is fetched from the app component on every get, not at build time, and a
    // null result throws instead of reaching the presenter.
    this.provideChromaApiV2Provider =
        new Factory<ChromaApiV2>() {
          // Captures the builder's component once at initialize, so later changes to the builder
          // do not affect this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApiV2 get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApiV2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // With the no-op members injector, the presenter receives everything through its constructor:
    // the view, then ChromaApiV2, then ChromaApi, in that order.
    this.followingStreamPresenterProvider =
        FollowingStreamPresenter_Factory.create(
            MembersInjectors.<FollowingStreamPresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider,
            provideChromaApiProvider);

    this.followingStreamFragmentMembersInjector =
        FollowingStreamFragment_MembersInjector.create(followingStreamPresenterProvider);
  }

  @Override
  public void inject(FollowingStreamFragment fragment) {
    followingStreamFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FollowingStreamModule followingStreamModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. Building without either throws IllegalStateException naming
     * the missing type, and the two setters reject null up front through checkNotNull.
     */
    public FollowingStreamComponent build() {
      if (followingStreamModule == null) {
        throw new IllegalStateException(
            FollowingStreamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowingStreamComponent(this);
    }

    public Builder followingStreamModule(FollowingStreamModule followingStreamModule) {
      this.followingStreamModule = Preconditions.checkNotNull(followingStreamModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
