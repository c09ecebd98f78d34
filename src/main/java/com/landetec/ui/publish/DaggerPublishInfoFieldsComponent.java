/*
 * Wires a PublishInfoFieldsActivity to ChromaApi and a PublishInfoFieldsPresenter. The presenter
 * is built from the view in a PublishInfoFieldsModule plus ChromaApi and ChromaApiV2, both read
 * from a parent AppComponent. Builder.build demands both the module and the AppComponent.
 * initialize creates the providers before the presenter factory and activity injector that use
 * them, and the ChromaApi provider is shared between those two consumers.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPublishInfoFieldsComponent implements PublishInfoFieldsComponent {
  private Provider<com.landetec.network.ChromaApi> provideChromaApiProvider;

  private Provider<com.landetec.ui.publish.PublishInfoFieldsContract.View> provideViewProvider;

  private Provider<com.landetec.network.ChromaApiV2> provideChromaApiV2Provider;

  private Provider<com.landetec.ui.publish.PublishInfoFieldsPresenter>
      publishInfoFieldsPresenterProvider;

  private MembersInjector<PublishInfoFieldsActivity> publishInfoFieldsActivityMembersInjector;

  private DaggerPublishInfoFieldsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Created first because both the presenter factory and the activity injector take this
    // provider. Every get calls the AppComponent again, and a null result throws
    // NullPointerException.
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
        PublishInfoFieldsModule_ProvideViewFactory.create(builder.publishInfoFieldsModule);

    // Same pattern as the ChromaApi factory, but for ChromaApiV2, which only the presenter
    // receives.
    this.provideChromaApiV2Provider =
        new Factory<ChromaApiV2>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public ChromaApiV2 get() {
            return Preconditions.checkNotNull(
                appComponent.provideChromaApiV2(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Argument order follows the factory's create: members injector, view, ChromaApi, ChromaApiV2.
    // The noOp injector leaves the presenter without field injection, and all three providers must
    // already be assigned.
    this.publishInfoFieldsPresenterProvider =
        PublishInfoFieldsPresenter_Factory.create(
            MembersInjectors.<PublishInfoFieldsPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider,
            provideChromaApiV2Provider);

    // The activity gets the shared ChromaApi provider and the presenter provider, in that order.
    this.publishInfoFieldsActivityMembersInjector =
        PublishInfoFieldsActivity_MembersInjector.create(
            provideChromaApiProvider, publishInfoFieldsPresenterProvider);
  }

  @Override
  public void inject(PublishInfoFieldsActivity activity) {
    publishInfoFieldsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private PublishInfoFieldsModule publishInfoFieldsModule;

    private AppComponent appComponent;

    private Builder() {}

    public PublishInfoFieldsComponent build() {
      // Both checks run before the constructor, so initialize never captures a null input. The
      // module is tested first and named in the message when both are absent.
      if (publishInfoFieldsModule == null) {
        throw new IllegalStateException(
            PublishInfoFieldsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPublishInfoFieldsComponent(this);
    }

    public Builder publishInfoFieldsModule(PublishInfoFieldsModule publishInfoFieldsModule) {
      // Null is rejected here rather than at build.
      this.publishInfoFieldsModule = Preconditions.checkNotNull(publishInfoFieldsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
