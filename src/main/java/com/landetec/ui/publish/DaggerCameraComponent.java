/*
 * Injects CameraFragment with a presenter built from two sources: the view comes from CameraModule
 * and the Context from AppComponent. The Builder must receive both before build(), which hands
 * itself to the constructor. initialize then creates the providers in dependency order: view,
 * context, the presenter factory that takes both, and the fragment injector that takes the
 * presenter provider. The view and context providers defined or used here call their source again
 * on every get().
 */
package com.landetec.ui.publish;

import android.content.Context;

import com.landetec.core.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Wires CameraFragment. Its presenter is built from the view that CameraModule supplies and the
 * Context that AppComponent supplies.
 */
public final class DaggerCameraComponent implements CameraComponent {
  private Provider<com.landetec.ui.publish.CameraContract.View> provideViewProvider;

  private Provider<android.content.Context> provideContextProvider;

  private Provider<com.landetec.ui.publish.CameraPresenter> cameraPresenterProvider;

  private MembersInjector<CameraFragment> cameraFragmentMembersInjector;

  private DaggerCameraComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Holds the module reference, so provideView() runs on each get() and not once here.
    this.provideViewProvider = CameraModule_ProvideViewFactory.create(builder.cameraModule);

    // The anonymous factory copies builder.appComponent once, so later changes to the Builder do
    // not reach it; a null Context throws NullPointerException with the message below.
    this.provideContextProvider =
        new Factory<Context>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public Context get() {
            return Preconditions.checkNotNull(
                appComponent.provideContext(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The no-op injector gives the presenter no field injection.
    this.cameraPresenterProvider =
        CameraPresenter_Factory.create(
            MembersInjectors.<CameraPresenter>noOp(), provideViewProvider, provideContextProvider);

    // Must come after cameraPresenterProvider is assigned, or the injector would receive null.
    this.cameraFragmentMembersInjector =
        CameraFragment_MembersInjector.create(cameraPresenterProvider);
  }

  @Override
  public void inject(CameraFragment target) {
    // Each call fills the fragment's injectable members through the presenter provider.
    cameraFragmentMembersInjector.injectMembers(target);
  }

  public static final class Builder {
    private CameraModule cameraModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * The module is checked before the component, so when both are missing the message names
     * CameraModule.
     */
    public CameraComponent build() {
      if (cameraModule == null) {
        throw new IllegalStateException(CameraModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCameraComponent(this);
    }

    /**
     * A null argument throws NullPointerException right away; a second call replaces the first
     * value.
     */
    public Builder cameraModule(CameraModule cameraModule) {
      this.cameraModule = Preconditions.checkNotNull(cameraModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
