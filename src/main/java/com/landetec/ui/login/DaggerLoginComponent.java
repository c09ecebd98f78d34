/*
 * Dagger component that injects LoginActivity. The constructor calls initialize() once, and it
 * links the providers. ChromaApi is fetched from the parent AppComponent on each get(), and the
 * view comes from LoginModule. Both feed the presenter factory, and the members injector gives
 * ChromaApi and the presenter to the activity. No provider caches its value, so each get() asks
 * its source again.
 */
package com.landetec.ui.login;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Component for LoginActivity. The view comes from LoginModule and ChromaApi from the parent
 * AppComponent; ChromaApi goes to both the presenter and the activity.
 */
public final class DaggerLoginComponent implements LoginComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<LoginContract.View> provideViewProvider;

  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private DaggerLoginComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the builder's AppComponent when initialize() runs. A null from provideChromaApi()
    // throws NullPointerException with the message given below.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    this.provideViewProvider = LoginModule_ProvideViewFactory.create(builder.loginModule);
    // The view and ChromaApi providers must already be assigned before this line. Otherwise the
    // presenter factory would receive null.
    this.loginPresenterProvider =
        LoginPresenter_Factory.create(provideViewProvider, provideChromaApiProvider);
    // Built last because it needs the presenter provider.
    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(provideChromaApiProvider, loginPresenterProvider);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    // Fills the activity's injected members from the providers set up in initialize().
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  public static final class Builder {
    private LoginModule loginModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; the module is checked first.
     */
    public LoginComponent build() {
      if (loginModule == null) {
        throw new IllegalStateException(LoginModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLoginComponent(this);
    }

    public Builder loginModule(LoginModule loginModule) {
      // A null argument fails here right away with NullPointerException, before build() is called.
      this.loginModule = Preconditions.checkNotNull(loginModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
