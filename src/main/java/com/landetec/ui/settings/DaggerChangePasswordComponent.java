/*
 * Assembles the change-password graph. The Builder collects ChangePasswordModule and AppComponent,
 * and build checks both. initialize then links the providers: ChromaApi comes from AppComponent,
 * the View from the module, the presenter from both, and the activity injector from ChromaApi and
 * the presenter. inject fills a ChangePasswordActivity through that injector.
 */
package com.landetec.ui.settings;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerChangePasswordComponent implements ChangePasswordComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<ChangePasswordContract.View> provideViewProvider;

  private Provider<ChangePasswordPresenter> changePasswordPresenterProvider;

  private MembersInjector<ChangePasswordActivity> changePasswordActivityMembersInjector;

  private DaggerChangePasswordComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Each get() asks the AppComponent captured here again; a null from it throws rather than
    // being injected.
    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(), "Cannot return null from a non-@Nullable component method");
          }
        };

    this.provideViewProvider = ChangePasswordModule_ProvideViewFactory.create(builder.changePasswordModule);

    // Order matters: this factory and the injector below keep the provider references passed now.
    // Each provider field must be assigned before it is passed, or null would be stored.
    this.changePasswordPresenterProvider =
        ChangePasswordPresenter_Factory.create(
            MembersInjectors.<ChangePasswordPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider);

    this.changePasswordActivityMembersInjector =
        ChangePasswordActivity_MembersInjector.create(
            provideChromaApiProvider, changePasswordPresenterProvider);
  }

  @Override
  public void inject(ChangePasswordActivity activity) {
    changePasswordActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private ChangePasswordModule changePasswordModule;

    private AppComponent appComponent;

    private Builder() {}

    public ChangePasswordComponent build() {
      // Both parts are required; missing either fails at build time with the class name in the
      // message rather than later during inject.
      if (changePasswordModule == null) {
        throw new IllegalStateException(ChangePasswordModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerChangePasswordComponent(this);
    }

    public Builder changePasswordModule(ChangePasswordModule changePasswordModule) {
      // A null module is refused here, before build is reached.
      this.changePasswordModule = Preconditions.checkNotNull(changePasswordModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
