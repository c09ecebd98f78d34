/*
 * Wires the login screen's dependencies: ChromaApi and InatApi come from the AppComponent, the
 * view comes from InatLoginModule, and these feed the presenter factory and then the activity's
 * members injector. The Builder must receive both the module and the AppComponent before build;
 * initialize then creates every provider once, in dependency order. inject later only runs the
 * prepared members injector on an activity.
 */
package com.landetec.ui.login;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.inaturalist.InatApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInatLoginComponent implements InatLoginComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<InatLoginContract.View> provideViewProvider;

  private Provider<InatApi> provideInatApiProvider;

  private Provider<InatLoginPresenter> inatLoginPresenterProvider;

  private MembersInjector<InatLoginActivity> inatLoginActivityMembersInjector;

  private DaggerInatLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Each get asks the AppComponent again and throws if it returns null.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideViewProvider =
        InatLoginModule_ProvideViewFactory.create(builder.inatLoginModule);
    this.provideInatApiProvider =
        new Factory<InatApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public InatApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideInatApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Unscoped, so each lookup builds a new presenter.
    this.inatLoginPresenterProvider =
        InatLoginPresenter_Factory.create(provideViewProvider, provideInatApiProvider);
    this.inatLoginActivityMembersInjector =
        InatLoginActivity_MembersInjector.create(provideChromaApiProvider, inatLoginPresenterProvider);
  }

  @Override
  public void inject(InatLoginActivity inatLoginActivity) {
    inatLoginActivityMembersInjector.injectMembers(inatLoginActivity);
  }

  public static final class Builder {
    private InatLoginModule inatLoginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Fails with IllegalStateException naming whichever dependency was never set; the setters
     * below already reject null arguments.
     */
    public InatLoginComponent build() {
      if (inatLoginModule == null) {
        throw new IllegalStateException(InatLoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerInatLoginComponent(this);
    }

    public Builder inatLoginModule(InatLoginModule inatLoginModule) {
      this.inatLoginModule = Preconditions.checkNotNull(inatLoginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
