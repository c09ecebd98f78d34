/*
 * Dagger component that wires the figure detail screen from a FigureDetailModule and the app-wide
 * AppComponent. initialize builds the provider chain once: the view from the module, the figures
 * repository and ChromaApi pulled from AppComponent, a presenter factory over those three, and
 * members injectors for the fragment and the activity. The two inject methods run the matching
 * members injector on the target. Instances come only from Builder, which demands both inputs
 * before build.
 */
package com.landetec.ui.figuredetail;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.repo.FiguresRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFigureDetailComponent implements FigureDetailComponent {
  private Provider<FigureDetailContract.View> provideViewProvider;

  private Provider<FiguresRepository> provideFiguresRepositoryProvider;

  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<FigureDetailPresenter> figureDetailPresenterProvider;

  private MembersInjector<FigureDetailFragment> figureDetailFragmentMembersInjector;

  private MembersInjector<FigureDetailActivity> figureDetailActivityMembersInjector;

  /**
   * Private so only Builder.build can create it, after both inputs are checked.
   */
  private DaggerFigureDetailComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideViewProvider =
        FigureDetailModule_ProvideViewFactory.create(builder.figureDetailModule);

    // AppComponent is asked again on every get, and a null result fails with NullPointerException
    // instead of being injected.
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

    // No members are injected into the presenter itself, and no scoping wrapper is applied here,
    // so each get goes straight to the presenter factory.
    this.figureDetailPresenterProvider =
        FigureDetailPresenter_Factory.create(
            MembersInjectors.<FigureDetailPresenter>noOp(),
            provideViewProvider,
            provideFiguresRepositoryProvider,
            provideChromaApiProvider);

    this.figureDetailFragmentMembersInjector =
        FigureDetailFragment_MembersInjector.create(figureDetailPresenterProvider);

    // The activity receives both ChromaApi and a presenter; the fragment receives only a
    // presenter.
    this.figureDetailActivityMembersInjector =
        FigureDetailActivity_MembersInjector.create(
            provideChromaApiProvider, figureDetailPresenterProvider);
  }

  @Override
  public void inject(FigureDetailFragment target) {
    figureDetailFragmentMembersInjector.injectMembers(target);
  }

  @Override
  public void inject(FigureDetailActivity target) {
    figureDetailActivityMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private FigureDetailModule figureDetailModule;

    private AppComponent appComponent;

    private Builder() {}

    public FigureDetailComponent build() {
      // A missing input fails with IllegalStateException naming its class; null cannot arrive
      // through the setters, which reject it.
      if (figureDetailModule == null) {
        throw new IllegalStateException(
            FigureDetailModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFigureDetailComponent(this);
    }

    public Builder figureDetailModule(FigureDetailModule figureDetailModule) {
      this.figureDetailModule = Preconditions.checkNotNull(figureDetailModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
