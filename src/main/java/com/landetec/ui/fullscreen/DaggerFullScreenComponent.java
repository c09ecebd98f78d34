/*
 * Wires the full-screen objects together. The Builder collects a FullScreenModule and an
 * AppComponent, and initialize turns them into a chain of providers that ends in member injectors
 * for FullScreenActivity and FullScreenFragment. ChromaApi and FiguresRepository come from the
 * AppComponent, the view comes from the module, and the presenter is built from the view and the
 * repository. Each inject call fills the target's fields from these providers. The presenter
 * provider keeps no instance, so every injection gets its own presenter.
 */
package com.landetec.ui.fullscreen;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.repo.FiguresRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFullScreenComponent implements FullScreenComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<FullScreenContract.View> provideViewProvider;

  private Provider<FiguresRepository> provideFiguresRepositoryProvider;

  private Provider<FullScreenPresenter> fullScreenPresenterProvider;

  private MembersInjector<FullScreenActivity> fullScreenActivityMembersInjector;

  private MembersInjector<FullScreenFragment> fullScreenFragmentMembersInjector;

  /**
   * Private so that instances come only from Builder.build, which has already checked that both
   * inputs are set.
   */
  private DaggerFullScreenComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each create call receives the provider fields assigned above it, so moving the
   * presenter or injector setup earlier would hand them null providers.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts AppComponent.provideChromaApi to a Provider. The component is captured once, every
    // get() asks it again, and a null result fails with a NullPointerException carrying this
    // message.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider = FullScreenModule_ProvideViewFactory.create(builder.fullScreenModule);

    // Same adapter pattern as for ChromaApi, here for the repository the presenter needs.
    this.provideFiguresRepositoryProvider =
        new Factory<FiguresRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public FiguresRepository get() {
            return Preconditions.checkNotNull(
                appComponent.provideFiguresRepository(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Uses a no-op members injector because the presenter takes only constructor dependencies; the
    // factory creates a new presenter on each get().
    this.fullScreenPresenterProvider =
        FullScreenPresenter_Factory.create(
            MembersInjectors.<FullScreenPresenter>noOp(),
            provideViewProvider,
            provideFiguresRepositoryProvider);

    // The activity also receives ChromaApi, which goes to a field on BaseActivity; the fragment
    // injector needs only the presenter.
    this.fullScreenActivityMembersInjector =
        FullScreenActivity_MembersInjector.create(provideChromaApiProvider, fullScreenPresenterProvider);

    this.fullScreenFragmentMembersInjector =
        FullScreenFragment_MembersInjector.create(fullScreenPresenterProvider);
  }

  @Override
  public void inject(FullScreenActivity fullScreenActivity) {
    fullScreenActivityMembersInjector.injectMembers(fullScreenActivity);
  }

  @Override
  public void inject(FullScreenFragment fullScreenFragment) {
    fullScreenFragmentMembersInjector.injectMembers(fullScreenFragment);
  }

  public static final class Builder {
    private FullScreenModule fullScreenModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both inputs are required; a missing one fails here with an IllegalStateException naming its
     * class, before any provider is built.
     */
    public FullScreenComponent build() {
      if (fullScreenModule == null) {
        throw new IllegalStateException(
            FullScreenModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFullScreenComponent(this);
    }

    /**
     * Null is rejected as soon as it is passed rather than at build time.
     */
    public Builder fullScreenModule(FullScreenModule fullScreenModule) {
      this.fullScreenModule = Preconditions.checkNotNull(fullScreenModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
