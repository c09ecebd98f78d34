/*
 * Supplies GetAuthUserService with a ChromaApi taken from an AppComponent. The Builder requires an
 * AppComponent before build(). initialize wraps it in a provider that fetches the API on each
 * get() and passes that provider to the members injector, which inject uses to fill the service's
 * field.
 */
package com.landetec.ui.profile;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetAuthUserServiceComponent implements GetAuthUserServiceComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private MembersInjector<GetAuthUserService> getAuthUserServiceMembersInjector;

  private DaggerGetAuthUserServiceComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideChromaApiProvider =
        new Factory<ChromaApi>() {
          // The app component is read from the builder once, when initialize runs, so later
          // builder changes do not reach this provider.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApi get() {
            // A null from the app component is rejected here with an exception rather than
            // injected.
            return Preconditions.checkNotNull(
                appComponent.provideChromaApi(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    this.getAuthUserServiceMembersInjector =
        GetAuthUserService_MembersInjector.create(provideChromaApiProvider);
  }

  @Override
  public void inject(GetAuthUserService getAuthUserService) {
    getAuthUserServiceMembersInjector.injectMembers(getAuthUserService);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public GetAuthUserServiceComponent build() {
      // Only the AppComponent is checked, because the module passed to getAuthUserServiceModule is
      // null-checked and then dropped.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGetAuthUserServiceComponent(this);
    }

    /**
     * @deprecated This module is declared, but an instance is not used in the component.
     */
    @Deprecated
    public Builder getAuthUserServiceModule(GetAuthUserServiceModule getAuthUserServiceModule) {
      Preconditions.checkNotNull(getAuthUserServiceModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
