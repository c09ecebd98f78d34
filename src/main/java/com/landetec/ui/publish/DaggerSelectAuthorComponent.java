/*
 * Wires a SelectAuthorActivity to ChromaApi and a SelectAuthorPresenter. The presenter takes the
 * view from a SelectAuthorModule plus ChromaApiV2 and ChromaApi, both obtained from a parent
 * AppComponent. Builder.build requires the module and the AppComponent. initialize assigns the
 * ChromaApi, view and ChromaApiV2 providers before the presenter factory that consumes all three,
 * then builds the activity injector from the ChromaApi and presenter providers.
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

public final class DaggerSelectAuthorComponent implements SelectAuthorComponent {
  private Provider<com.landetec.ui.publish.SelectAuthorContract.View> provideViewProvider;

  private Provider<com.landetec.network.ChromaApiV2> provideChromaApiV2Provider;

  private Provider<com.landetec.network.ChromaApi> provideChromaApiProvider;

  private Provider<com.landetec.ui.publish.SelectAuthorPresenter> selectAuthorPresenterProvider;

  private MembersInjector<SelectAuthorActivity> selectAuthorActivityMembersInjector;

  private DaggerSelectAuthorComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // Built first since both the presenter factory and the activity injector take it. Each get
    // calls the AppComponent, and a null ChromaApi throws NullPointerException with this message.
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
        SelectAuthorModule_ProvideViewFactory.create(builder.selectAuthorModule);

    // Follows the ChromaApi pattern for ChromaApiV2, which only the presenter uses.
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

    // The order here is view, ChromaApiV2, then ChromaApi, unlike the publish info presenter, and
    // must match SelectAuthorPresenter_Factory.create. The noOp injector leaves the presenter
    // without field injection.
    this.selectAuthorPresenterProvider =
        SelectAuthorPresenter_Factory.create(
            MembersInjectors.<SelectAuthorPresenter>noOp(),
            provideViewProvider,
            provideChromaApiV2Provider,
            provideChromaApiProvider);

    // This runs last because it needs the presenter provider assigned just above.
    this.selectAuthorActivityMembersInjector =
        SelectAuthorActivity_MembersInjector.create(
            provideChromaApiProvider, selectAuthorPresenterProvider);
  }

  @Override
  public void inject(SelectAuthorActivity activity) {
    selectAuthorActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private SelectAuthorModule selectAuthorModule;

    private AppComponent appComponent;

    private Builder() {}

    public SelectAuthorComponent build() {
      // Both inputs are checked before construction so the factories never capture null. The
      // module check runs first and is the one reported when both are absent.
      if (selectAuthorModule == null) {
        throw new IllegalStateException(SelectAuthorModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerSelectAuthorComponent(this);
    }

    public Builder selectAuthorModule(SelectAuthorModule selectAuthorModule) {
      // Null is rejected at the call instead of at build.
      this.selectAuthorModule = Preconditions.checkNotNull(selectAuthorModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
