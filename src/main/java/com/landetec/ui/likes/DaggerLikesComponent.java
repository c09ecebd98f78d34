/*
 * Assembles the object graph for the likes screen. The builder collects a LikesModule and an
 * AppComponent, and both are required. initialize wires the providers in dependency order, so each
 * is built from the ones set before it: the ChromaApi provider reads from the AppComponent, the
 * view comes from the module, and the presenter provider combines both. inject hands a
 * LikesActivity to a members injector that fills its API and presenter fields.
 */
package com.landetec.ui.likes;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLikesComponent implements LikesComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<LikesContract.View> provideViewProvider;

  private Provider<LikesPresenter> likesPresenterProvider;

  private MembersInjector<LikesActivity> likesActivityMembersInjector;

  private DaggerLikesComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Captures the AppComponent once, at build time. Each get then asks it again for the API
    // rather than caching a result, and rejects a null one.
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
    this.provideViewProvider = LikesModule_ProvideViewFactory.create(builder.likesModule);
    // Must come after the view and API providers are assigned, because the factory stores those
    // provider references and calls them whenever a presenter is requested.
    this.likesPresenterProvider =
        LikesPresenter_Factory.create(
            MembersInjectors.<LikesPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider);
    this.likesActivityMembersInjector =
        LikesActivity_MembersInjector.create(provideChromaApiProvider, likesPresenterProvider);
  }

  @Override
  public void inject(LikesActivity activity) {
    likesActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private LikesModule likesModule;
    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are checked before construction, so a missing one fails with a message
     * that names the absent type.
     */
    public LikesComponent build() {
      if (likesModule == null) {
        throw new IllegalStateException(LikesModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLikesComponent(this);
    }

    public Builder likesModule(LikesModule likesModule) {
      this.likesModule = Preconditions.checkNotNull(likesModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
