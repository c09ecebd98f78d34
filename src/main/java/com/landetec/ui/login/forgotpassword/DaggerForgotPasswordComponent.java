/*
 * Wires the forgot-password screen. The Builder collects a ForgotPasswordModule and an
 * AppComponent, and build checks both before constructing the component. initialize then chains
 * providers so the API comes from AppComponent, the view comes from the module, and the presenter
 * is made from both. inject hands the activity to a members injector that fills its API and
 * presenter fields.
 */
package com.landetec.ui.login.forgotpassword;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerForgotPasswordComponent implements ForgotPasswordComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<ForgotPasswordContract.View> provideViewProvider;

  private Provider<ForgotPasswordPresenter> forgotPasswordPresenterProvider;

  private MembersInjector<ForgotPasswordActivity> forgotPasswordActivityMembersInjector;

  private DaggerForgotPasswordComponent(Builder builder) {

    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Reads the API through the parent component on every get. A null result fails with a
    // NullPointerException instead of being injected.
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
        ForgotPasswordModule_ProvideViewFactory.create(builder.forgotPasswordModule);

    // This must be created after the view and API providers because it captures their references
    // now; reversing the order would capture nulls. The factory is unscoped, so each injection
    // yields a new presenter.
    this.forgotPasswordPresenterProvider =
        ForgotPasswordPresenter_Factory.create(
            provideViewProvider, provideChromaApiProvider);

    this.forgotPasswordActivityMembersInjector =
        ForgotPasswordActivity_MembersInjector.create(
            provideChromaApiProvider, forgotPasswordPresenterProvider);
  }

  @Override
  public void inject(ForgotPasswordActivity forgotPasswordActivity) {
    forgotPasswordActivityMembersInjector.injectMembers(forgotPasswordActivity);
  }

  public static final class Builder {
    private ForgotPasswordModule forgotPasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one fails here with IllegalStateException rather
     * than later during injection.
     */
    public ForgotPasswordComponent build() {
      if (forgotPasswordModule == null) {
        throw new IllegalStateException(
            ForgotPasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerForgotPasswordComponent(this);
    }

    public Builder forgotPasswordModule(ForgotPasswordModule forgotPasswordModule) {
      // Null is rejected when set, so build's null checks only catch setters that were never
      // called.
      this.forgotPasswordModule = Preconditions.checkNotNull(forgotPasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
