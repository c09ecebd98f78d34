/*
 * Wires the dependency graph for the catalog screen. A Builder collects a LepNetCatalogModule and
 * an AppComponent, and build() rejects a missing one. The constructor then runs initialize once to
 * create every provider. Three providers ask the AppComponent for the Chroma API, ChromaApiV2 and
 * LepNet API on each get(), and the view provider comes from the module. These all feed the
 * presenter factory. The activity injector combines the Chroma API and presenter providers, and
 * inject() uses it to fill a LepNetCatalogActivity.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.network.lepnet.LepNetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLepNetCatalogComponent implements LepNetCatalogComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<LepNetCatalogContract.View> provideViewProvider;

  private Provider<LepNetApi> provideLepNetApiProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<LepNetCatalogPresenter> lepNetCatalogPresenterProvider;

  private MembersInjector<LepNetCatalogActivity> lepNetCatalogActivityMembersInjector;

  private DaggerLepNetCatalogComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // The AppComponent is copied into this field when initialize runs, so get() always asks
          // the instance that the builder held at build time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            // A null from the AppComponent is only caught here, as a NullPointerException when
            // get() is called, not when build() runs.
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider = LepNetCatalogModule_ProvideViewFactory.create(builder.lepNetCatalogModule);

    this.provideLepNetApiProvider =
        new Factory<LepNetApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LepNetApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideLepNetApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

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

    // Every provider passed here is assigned above, so the assignment order in initialize must
    // keep them ahead of this call. The no-op members injector adds no field injection to the
    // presenter after construction.
    this.lepNetCatalogPresenterProvider =
        LepNetCatalogPresenter_Factory.create(
            MembersInjectors.<LepNetCatalogPresenter>noOp(),
        provideViewProvider,
        provideLepNetApiProvider,
        provideChromaApiV2Provider,
        provideChromaApiProvider);

    // The Chroma API provider built first is reused here, so the activity and the presenter draw
    // on the same AppComponent method. The presenter provider is passed without any caching
    // wrapper around it.
    this.lepNetCatalogActivityMembersInjector =
        LepNetCatalogActivity_MembersInjector.create(
            provideChromaApiProvider, lepNetCatalogPresenterProvider);
  }

  @Override
  public void inject(LepNetCatalogActivity lepNetCatalogActivity) {
    lepNetCatalogActivityMembersInjector.injectMembers(lepNetCatalogActivity);
  }

  public static final class Builder {
    private LepNetCatalogModule lepNetCatalogModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters must be called first. For example, leaving out appComponent throws
     * IllegalStateException with "com.landetec.core.AppComponent must be set".
     */
    public LepNetCatalogComponent build() {
      if (lepNetCatalogModule == null) {
        throw new IllegalStateException(
            LepNetCatalogModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLepNetCatalogComponent(this);
    }

    public Builder lepNetCatalogModule(LepNetCatalogModule lepNetCatalogModule) {
      // Null is rejected right away, so the checks in build() only catch a setter that was never
      // called.
      this.lepNetCatalogModule = Preconditions.checkNotNull(lepNetCatalogModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
