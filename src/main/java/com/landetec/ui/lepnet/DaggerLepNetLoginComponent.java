/*
 * Wires the dependency graph for the login screen. The structure matches the collections
 * component: a Builder needs a LepNetLoginModule and an AppComponent. initialize builds Chroma API
 * and LepNet API providers that call the AppComponent on each get(), plus a view provider from the
 * module. The presenter is built from the view and the LepNet API, and the activity injector adds
 * the Chroma API for the base class. inject() fills a LepNetLoginActivity.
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

public final class DaggerLepNetLoginComponent implements LepNetLoginComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<LepNetLoginContract.View> provideViewProvider;

  private Provider<LepNetApi> provideLepNetApiProvider;

  private Provider<LepNetLoginPresenter> lepNetLoginPresenterProvider;

  private MembersInjector<LepNetLoginActivity> lepNetLoginActivityMembersInjector;

  private DaggerLepNetLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // Stored when initialize runs, so the provider stays bound to the AppComponent set on
          // the builder at build time.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            // A null from the AppComponent becomes a NullPointerException when the provider is
            // queried.
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider = LepNetLoginModule_ProvideViewFactory.create(builder.lepNetLoginModule);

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

    // The view and LepNet API providers must already be assigned here, which is why they are
    // created earlier in initialize.
    this.lepNetLoginPresenterProvider =
        LepNetLoginPresenter_Factory.create(
            MembersInjectors.<LepNetLoginPresenter>noOp(),
        provideViewProvider,
        provideLepNetApiProvider);

    this.lepNetLoginActivityMembersInjector =
        LepNetLoginActivity_MembersInjector.create(
            provideChromaApiProvider, lepNetLoginPresenterProvider);
  }

  @Override
  public void inject(LepNetLoginActivity lepNetLoginActivity) {
    lepNetLoginActivityMembersInjector.injectMembers(lepNetLoginActivity);
  }

  public static final class Builder {
    private LepNetLoginModule lepNetLoginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both setters are required; for example, a missing module throws IllegalStateException with
     * "com.landetec.ui.lepnet.LepNetLoginModule must be set".
     */
    public LepNetLoginComponent build() {
      if (lepNetLoginModule == null) {
        throw new IllegalStateException(LepNetLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLepNetLoginComponent(this);
    }

    public Builder lepNetLoginModule(LepNetLoginModule lepNetLoginModule) {
      // Passing null fails immediately instead of deferring to build().
      this.lepNetLoginModule = Preconditions.checkNotNull(lepNetLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
