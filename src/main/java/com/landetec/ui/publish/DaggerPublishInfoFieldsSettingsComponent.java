/*
 * Wires a PublishInfoFieldsSettingsActivity to ChromaApi and a PublishInfoFieldsSettingsPresenter.
 * The view comes from a PublishInfoFieldsSettingsModule and ChromaApi from a parent AppComponent;
 * Builder.build refuses to construct without both. initialize builds the ChromaApi provider, then
 * the view provider, then the presenter factory that needs them both. Last comes the activity
 * injector, which reuses the same ChromaApi provider alongside the presenter provider.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishInfoFieldsSettingsComponent
    implements PublishInfoFieldsSettingsComponent {
  private Provider<com.landetec.network.ChromaApi> provideChromaApiProvider;

  private Provider<com.landetec.ui.publish.PublishInfoFieldsSettingsContract.View>
      provideViewProvider;

  private Provider<com.landetec.ui.publish.PublishInfoFieldsSettingsPresenter>
      publishInfoFieldsSettingsPresenterProvider;

  private MembersInjector<PublishInfoFieldsSettingsActivity>
      publishInfoFieldsSettingsActivityMembersInjector;

  private DaggerPublishInfoFieldsSettingsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Every get asks the AppComponent for ChromaApi anew. A null result throws
    // NullPointerException with this message, so neither the presenter nor the activity sees null.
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

    // Reads the module kept by the builder, which build has already checked is non-null.
    this.provideViewProvider =
        PublishInfoFieldsSettingsModule_ProvideViewFactory.create(
            builder.publishInfoFieldsSettingsModule);

    // The noOp injector means no field injection on the presenter. The view provider comes before
    // ChromaApi to match the factory's create.
    this.publishInfoFieldsSettingsPresenterProvider =
        PublishInfoFieldsSettingsPresenter_Factory.create(
            MembersInjectors.<PublishInfoFieldsSettingsPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider);

    // The same ChromaApi provider given to the presenter is handed to the activity too.
    this.publishInfoFieldsSettingsActivityMembersInjector =
        PublishInfoFieldsSettingsActivity_MembersInjector.create(
            provideChromaApiProvider, publishInfoFieldsSettingsPresenterProvider);
  }

  @Override
  public void inject(PublishInfoFieldsSettingsActivity activity) {
    publishInfoFieldsSettingsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishInfoFieldsSettingsModule publishInfoFieldsSettingsModule;

    private AppComponent appComponent;

    private Builder() {}

    public PublishInfoFieldsSettingsComponent build() {
      // The module is checked before the AppComponent, so with both missing the message names the
      // module. No partial component is created.
      if (publishInfoFieldsSettingsModule == null) {
        throw new IllegalStateException(
            PublishInfoFieldsSettingsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishInfoFieldsSettingsComponent(this);
    }

    public Builder publishInfoFieldsSettingsModule(
        PublishInfoFieldsSettingsModule publishInfoFieldsSettingsModule) {
      // Null is rejected immediately; a later call replaces the stored module.
      this.publishInfoFieldsSettingsModule =
          Preconditions.checkNotNull(publishInfoFieldsSettingsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
