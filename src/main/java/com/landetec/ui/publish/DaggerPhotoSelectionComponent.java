/*
 * Wires a PhotoSelectionActivity to ChromaApi and a PhotoSelectionPresenter. ChromaApi comes from
 * a parent AppComponent and the view from a PhotoSelectionModule, and Builder.build requires both.
 * A single ChromaApi provider feeds both the presenter factory and the activity injector. Its get
 * asks the AppComponent on each call, so whether the two receive the same instance depends on what
 * the AppComponent returns.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoSelectionComponent implements PhotoSelectionComponent {
  private Provider<com.landetec.network.ChromaApi> provideChromaApiProvider;

  private Provider<com.landetec.ui.publish.PhotoSelectionContract.View> provideViewProvider;

  private Provider<com.landetec.ui.publish.PhotoSelectionPresenter>
      photoSelectionPresenterProvider;

  private MembersInjector<PhotoSelectionActivity> photoSelectionActivityMembersInjector;

  private DaggerPhotoSelectionComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Assigned first because both the presenter factory and the activity injector below read it. A
    // null ChromaApi from the AppComponent throws NullPointerException with this message.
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

    // Uses the module kept by the builder; build has already rejected a null one.
    this.provideViewProvider =
        PhotoSelectionModule_ProvideViewFactory.create(builder.photoSelectionModule);

    // The noOp injector means no field injection on the presenter. The view comes before ChromaApi
    // here, matching the factory's create.
    this.photoSelectionPresenterProvider =
        PhotoSelectionPresenter_Factory.create(
            MembersInjectors.<PhotoSelectionPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider);

    // The same ChromaApi provider object is passed here as to the presenter factory above.
    this.photoSelectionActivityMembersInjector =
        PhotoSelectionActivity_MembersInjector.create(
            provideChromaApiProvider, photoSelectionPresenterProvider);
  }

  @Override
  public void inject(PhotoSelectionActivity activity) {
    photoSelectionActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PhotoSelectionModule photoSelectionModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhotoSelectionComponent build() {
      // The module is checked before the AppComponent, so when both are missing the message names
      // the module.
      if (photoSelectionModule == null) {
        throw new IllegalStateException(
            PhotoSelectionModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoSelectionComponent(this);
    }

    public Builder photoSelectionModule(PhotoSelectionModule photoSelectionModule) {
      this.photoSelectionModule = Preconditions.checkNotNull(photoSelectionModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
