/*
 * Dependency graph for `FragmentStreams`. The `Builder` collects a `FragmentStreamsModule` and an
 * `AppComponent`, and `build` refuses to proceed unless both are set. `initialize` then wires
 * providers in dependency order: the view comes from the module, and the two APIs delegate to the
 * `AppComponent` with null checks. A presenter factory combines those, and a members injector uses
 * that factory. `inject` fills the fragment's injected fields from this chain.
 */
package com.landetec.ui.streams;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFragmentStreamsComponent implements FragmentStreamsComponent {
  private Provider<FragmentStreamsContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<FragmentStreamsPresenter> fragmentStreamsPresenterProvider;

  /**
   * Created last in `initialize` because it needs the presenter provider; `inject` relies only on
   * this field.
   */
  private MembersInjector<FragmentStreams> fragmentStreamsMembersInjector;

  private DaggerFragmentStreamsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each provider must be assigned before a later factory receives it, because factories keep
    // the reference they are given; reordering these steps would hand them null.
    this.provideViewProvider =
        FragmentStreamsModule_ProvideViewFactory.create(builder.fragmentStreamsModule);

    this.provideChromaApiV2Provider =
        new Factory<ChromaApiV2>() {
          // The `AppComponent` is captured once here, but every `get` calls it again, so whether
          // callers share an API instance depends on the `AppComponent`.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApiV2 get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApiV2(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op members injector means the presenter has no injected fields. The factory is not
    // wrapped in any caching provider, so each `get` builds a new presenter.
    this.fragmentStreamsPresenterProvider =
        FragmentStreamsPresenter_Factory.create(
            MembersInjectors.<FragmentStreamsPresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider,
            provideChromaApiProvider);

    this.fragmentStreamsMembersInjector =
        FragmentStreams_MembersInjector.create(fragmentStreamsPresenterProvider);
  }

  @Override
  public void inject(FragmentStreams fragment) {
    fragmentStreamsMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FragmentStreamsModule fragmentStreamsModule;

    private AppComponent appComponent;

    private Builder() {}

    public FragmentStreamsComponent build() {
      // Both checks run at `build` time so that a missing dependency fails here rather than at the
      // first injection.
      if (fragmentStreamsModule == null) {
        throw new IllegalStateException(
            FragmentStreamsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFragmentStreamsComponent(this);
    }

    public Builder fragmentStreamsModule(FragmentStreamsModule fragmentStreamsModule) {
      // A null argument throws immediately, so the `build` checks only catch setters that were
      // never called.
      this.fragmentStreamsModule = Preconditions.checkNotNull(fragmentStreamsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
