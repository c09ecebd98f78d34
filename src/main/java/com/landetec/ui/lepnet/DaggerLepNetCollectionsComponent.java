/*
 * Wires the dependency graph for the collections screen. A Builder requires a
 * LepNetCollectionsModule and an AppComponent, and the constructor runs initialize once. The
 * Chroma API and LepNet API are fetched from the AppComponent on each get(), and the view comes
 * from the module. The presenter receives only the view and the LepNet API, while the Chroma API
 * goes only to the activity through its members injector. inject() applies that injector to a
 * LepNetCollectionsActivity.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.lepnet.LepNetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLepNetCollectionsComponent implements LepNetCollectionsComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<LepNetCollectionsContract.View> provideViewProvider;

  private Provider<LepNetApi> provideLepNetApiProvider;

  private Provider<LepNetCollectionsPresenter> lepNetCollectionsPresenterProvider;

  private MembersInjector<LepNetCollectionsActivity> lepNetCollectionsActivityMembersInjector;

  private DaggerLepNetCollectionsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // Captured when initialize runs, so this provider keeps using the AppComponent the
          // builder held at build time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            // A null result surfaces as a NullPointerException at get() time, not during build().
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider =
        LepNetCollectionsModule_ProvideViewFactory.create(builder.lepNetCollectionsModule);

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

    // The presenter factory takes the view and LepNet providers positionally; both are assigned
    // above, so they must stay before this call.
    this.lepNetCollectionsPresenterProvider =
        LepNetCollectionsPresenter_Factory.create(
            MembersInjectors.<LepNetCollectionsPresenter>noOp(),
            provideViewProvider,
            provideLepNetApiProvider);

    // The Chroma API provider is used only here, for the BaseActivity field, because this
    // presenter does not take it.
    this.lepNetCollectionsActivityMembersInjector =
        LepNetCollectionsActivity_MembersInjector.create(
            provideChromaApiProvider, lepNetCollectionsPresenterProvider);
  }

  @Override
  public void inject(LepNetCollectionsActivity lepNetCollectionsActivity) {
    lepNetCollectionsActivityMembersInjector.injectMembers(lepNetCollectionsActivity);
  }

  public static final class Builder {
    private LepNetCollectionsModule lepNetCollectionsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * A builder missing either dependency throws IllegalStateException naming the missing class,
     * e.g. "com.landetec.core.AppComponent must be set".
     */
    public LepNetCollectionsComponent build() {
      if (lepNetCollectionsModule == null) {
        throw new IllegalStateException(
            LepNetCollectionsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLepNetCollectionsComponent(this);
    }

    public Builder lepNetCollectionsModule(LepNetCollectionsModule lepNetCollectionsModule) {
      // Null is refused at once, so build() only detects setters that were never called.
      this.lepNetCollectionsModule = Preconditions.checkNotNull(lepNetCollectionsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
