/*
 * Wires the dependencies a HomeStreamFragment needs. The builder collects a HomeStreamModule and
 * an AppComponent, and initialize turns them into a chain of providers. The view comes from the
 * module and the ChromaApiV2 from the app component. Both feed the presenter provider, which backs
 * the members injector that inject applies to each fragment passed in.
 */
package com.landetec.ui.homestream;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHomeStreamComponent implements HomeStreamComponent {
  private Provider<HomeStreamContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<HomeStreamPresenter> homeStreamPresenterProvider;

  private MembersInjector<HomeStreamFragment> homeStreamFragmentMembersInjector;

  private DaggerHomeStreamComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters: each factory receives the provider fields as they stand at that moment, so the
   * view and API providers must be assigned before the presenter factory, and the presenter
   * provider before the fragment injector, or they would capture null.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    this.provideViewProvider =
        HomeStreamModule_ProvideViewFactory.create(builder.homeStreamModule);

    this.provideChromaApiV2Provider =
        new com_landetec_core_AppComponent_provideChromaApiV2(builder.appComponent);

    this.homeStreamPresenterProvider =
        HomeStreamPresenter_Factory.create(
            MembersInjectors.noOp(), provideViewProvider, provideChromaApiV2Provider);

    this.homeStreamFragmentMembersInjector =
        HomeStreamFragment_MembersInjector.create(homeStreamPresenterProvider);
  }

  @Override
  public void inject(HomeStreamFragment homeStreamFragment) {
    homeStreamFragmentMembersInjector.injectMembers(homeStreamFragment);
  }

  public static final class Builder {
    private HomeStreamModule homeStreamModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required; a missing one fails here with an IllegalStateException
     * naming its type, before any component is created.
     */
    public HomeStreamComponent build() {
      if (homeStreamModule == null) {
        throw new IllegalStateException(HomeStreamModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerHomeStreamComponent(this);
    }

    /**
     * checkNotNull rejects a null argument at the setter itself, so it never reaches the null
     * checks in build.
     */
    public Builder homeStreamModule(HomeStreamModule homeStreamModule) {
      this.homeStreamModule = Preconditions.checkNotNull(homeStreamModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }

  /**
   * Adapts the app component's method to a Factory. Every get call asks the component again, and a
   * null result becomes an exception with the message below.
   */
  private static class com_landetec_core_AppComponent_provideChromaApiV2
      implements Factory<ChromaApiV2> {
    private final AppComponent appComponent;

    com_landetec_core_AppComponent_provideChromaApiV2(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public ChromaApiV2 get() {
      return Preconditions.checkNotNull(
          appComponent.provideChromaApiV2(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
