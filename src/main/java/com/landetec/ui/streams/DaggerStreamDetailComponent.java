/*
 * Dependency graph for `StreamDetailFragment`, built like the streams list graph. The `Builder`
 * requires a `StreamDetailModule` and an `AppComponent`. `initialize` links a view provider from
 * the module, two API providers backed by the `AppComponent`, a presenter factory fed by those
 * three, and a members injector for the fragment. Calling `inject` pushes a presenter from that
 * chain into the fragment.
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

public final class DaggerStreamDetailComponent implements StreamDetailComponent {
  private Provider<StreamDetailContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<StreamDetailPresenter> streamDetailPresenterProvider;

  /**
   * Assigned last because it wraps `streamDetailPresenterProvider`; `inject` uses nothing else.
   */
  private MembersInjector<StreamDetailFragment> streamDetailFragmentMembersInjector;

  private DaggerStreamDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view provider comes first since the presenter factory below takes it as an argument and
    // holds that reference.
    this.provideViewProvider = StreamDetailModule_ProvideViewFactory.create(builder.streamDetailModule);

    this.provideChromaApiV2Provider =
            new Factory<ChromaApiV2>() {
              // Read from the builder once, when this provider is built; later changes to the
              // builder do not reach it.
              private final AppComponent appComponent = builder.appComponent;

              @Override
              public ChromaApiV2 get() {
                // A null from the `AppComponent` becomes a `NullPointerException` with this
                // message at injection time instead of a null field in the presenter.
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

    // No caching provider wraps this factory, so each injected fragment gets its own presenter;
    // the no-op injector means the presenter has no fields to fill.
    this.streamDetailPresenterProvider =
            StreamDetailPresenter_Factory.create(
                    MembersInjectors.<StreamDetailPresenter>noOp(),
                    provideViewProvider,
                    provideChromaApiV2Provider,
                    provideChromaApiProvider);

    this.streamDetailFragmentMembersInjector =
            StreamDetailFragment_MembersInjector.create(streamDetailPresenterProvider);
  }

  @Override
  public void inject(StreamDetailFragment fragment) {
    streamDetailFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private StreamDetailModule streamDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public StreamDetailComponent build() {
      // A missing module or `AppComponent` is reported here, before any provider is built.
      if (streamDetailModule == null) {
        throw new IllegalStateException(
                StreamDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerStreamDetailComponent(this);
    }

    public Builder streamDetailModule(StreamDetailModule streamDetailModule) {
      // Passing null throws at once, so the `build` checks only cover setters that were skipped.
      this.streamDetailModule = Preconditions.checkNotNull(streamDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
