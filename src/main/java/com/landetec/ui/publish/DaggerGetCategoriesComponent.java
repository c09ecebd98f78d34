/*
 * Lets a GetCategoriesService receive the ChromaApi held by a parent AppComponent. Builder.build
 * checks that an AppComponent was given and then constructs the component, which runs initialize
 * once. After that, inject passes the service to a members injector that reads ChromaApi through a
 * provider.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGetCategoriesComponent implements GetCategoriesComponent {
  private Provider<com.landetec.network.ChromaApi> provideChromaApiProvider;

  private MembersInjector<GetCategoriesService> getCategoriesServiceMembersInjector;

  private DaggerGetCategoriesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The anonymous Factory keeps the AppComponent captured at initialize time and calls
    // provideChromaApi on every get. A null result throws NullPointerException with this message
    // instead of reaching the service.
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

    // This is assigned after the provider it wraps, so the injector never holds a null provider.
    this.getCategoriesServiceMembersInjector =
        GetCategoriesService_MembersInjector.create(provideChromaApiProvider);
  }

  @Override
  public void inject(GetCategoriesService service) {
    getCategoriesServiceMembersInjector.injectMembers(service);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {}

    public GetCategoriesComponent build() {
      // Failing here, before construction, keeps initialize from capturing a null AppComponent.
      // Otherwise the problem would only show when the provider is first asked for ChromaApi.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerGetCategoriesComponent(this);
    }

    @Deprecated
    public Builder getCategoriesModule(GetCategoriesModule getCategoriesModule) {
      Preconditions.checkNotNull(getCategoriesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // Null is rejected at the call. Calling this again replaces the earlier value.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
