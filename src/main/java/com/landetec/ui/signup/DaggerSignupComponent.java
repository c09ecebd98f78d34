/*
 * Builds the dependency graph for the signup screen. The builder collects a SignupModule and an
 * AppComponent, and initialize turns them into providers. The ChromaApi and LibraryPhotosLoader
 * come from the AppComponent, the view comes from the module, and the presenter factory combines
 * all three. inject then passes the API and presenter providers to the activity's members
 * injector. The presenter provider builds a new SignUpPresenter on each get, because
 * SignUpPresenter_Factory constructs one per call.
 */
package com.landetec.ui.signup;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.ui.publish.LibraryPhotosLoader;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerSignupComponent implements SignupComponent {
  private Provider<SignupContract.View> provideViewProvider;

  private Provider<LibraryPhotosLoader> provideLibraryPhotosLoaderProvider;

  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<SignUpPresenter> signUpPresenterProvider;

  private MembersInjector<SignupActivity> signupActivityMembersInjector;

  private DaggerSignupComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Wraps the AppComponent's ChromaApi in a provider that looks it up on every get rather than
    // once here, and throws NullPointerException if the component returns null.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider = SignupModule_ProvideViewFactory.create(builder.signupModule);

    this.provideLibraryPhotosLoaderProvider =
        new Factory<LibraryPhotosLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LibraryPhotosLoader get() {
            return Preconditions.checkNotNull(
                appComponent.provideLibraryPhotosLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the view, API and loader providers must already be assigned above, or the
    // factory would capture null fields.
    this.signUpPresenterProvider =
        SignUpPresenter_Factory.create(
            provideViewProvider, provideChromaApiProvider, provideLibraryPhotosLoaderProvider);

    // The ChromaApi provider is passed again so the injector can fill the base activity's API
    // field as well as the presenter.
    this.signupActivityMembersInjector =
        SignupActivity_MembersInjector.create(provideChromaApiProvider, signUpPresenterProvider);
  }

  @Override
  public void inject(SignupActivity activity) {
    signupActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SignupModule signupModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required, so a missing one fails here with IllegalStateException
     * instead of later during injection.
     */
    public SignupComponent build() {
      if (signupModule == null) {
        throw new IllegalStateException(SignupModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSignupComponent(this);
    }

    public Builder signupModule(SignupModule signupModule) {
      // A null module is rejected at the setter, so build only has to detect a setter that was
      // never called.
      this.signupModule = Preconditions.checkNotNull(signupModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
