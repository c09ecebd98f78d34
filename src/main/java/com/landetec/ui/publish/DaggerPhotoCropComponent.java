/*
 * Wires a PhotoCropActivity to ChromaApi and a PhotoCropPresenter. The presenter takes its view
 * from a PhotoCropModule and an Android Context obtained from a parent AppComponent. Builder.build
 * requires both the module and the AppComponent. initialize assigns each provider before the
 * presenter factory and activity injector that consume it, and inject hands the activity to that
 * injector.
 */
package com.landetec.ui.publish;

import android.content.Context;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoCropComponent implements PhotoCropComponent {
  private Provider<com.landetec.ui.publish.PhotoCropContract.View> provideViewProvider;

  private Provider<android.content.Context> provideContextProvider;

  private Provider<com.landetec.ui.publish.PhotoCropPresenter> photoCropPresenterProvider;

  private Provider<com.landetec.network.ChromaApi> provideChromaApiProvider;

  private MembersInjector<PhotoCropActivity> photoCropActivityMembersInjector;

  private DaggerPhotoCropComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // ChromaApi is set up first, but only the activity injector at the end reads it; the presenter
    // is not given it.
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

    this.provideViewProvider =
        PhotoCropModule_ProvideViewFactory.create(builder.photoCropModule);

    // The Context is fetched from the AppComponent on every get. A null Context throws
    // NullPointerException with this message instead of reaching the presenter.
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

    // With the noOp injector the presenter gets no field injection. The view and the Context
    // arrive through these providers in the order the factory's create expects, and both must be
    // assigned above.
    this.photoCropPresenterProvider =
        PhotoCropPresenter_Factory.create(
            MembersInjectors.<PhotoCropPresenter>noOp(),
            provideViewProvider,
            provideContextProvider);

    // Takes ChromaApi first and the presenter provider second, so both must exist before this
    // line.
    this.photoCropActivityMembersInjector =
        PhotoCropActivity_MembersInjector.create(
            provideChromaApiProvider, photoCropPresenterProvider);
  }

  @Override
  public void inject(PhotoCropActivity activity) {
    photoCropActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PhotoCropModule photoCropModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhotoCropComponent build() {
      // Both inputs are checked before construction, so the values that initialize captures into
      // the factories are never null.
      if (photoCropModule == null) {
        throw new IllegalStateException(PhotoCropModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoCropComponent(this);
    }

    public Builder photoCropModule(PhotoCropModule photoCropModule) {
      // Null is rejected at the call, not deferred to build.
      this.photoCropModule = Preconditions.checkNotNull(photoCropModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
