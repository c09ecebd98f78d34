/*
 * Wires the comments screen. The Builder collects a CommentsModule and an AppComponent, and build
 * checks that both were set. initialize then chains the providers: both API clients come from the
 * AppComponent, the view comes from the module, and a presenter factory combines them. inject
 * fills a CommentsActivity through an activity members injector, which is given the ChromaApi
 * provider and the presenter provider.
 */
package com.landetec.ui.comment;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerCommentsComponent implements CommentsComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<CommentsContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<CommentsPresenter> commentsPresenterProvider;

  private MembersInjector<CommentsActivity> commentsActivityMembersInjector;

  private DaggerCommentsComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Adapts the AppComponent to a Provider. It asks for the client again on each get and throws
    // if the AppComponent returns null.
    this.provideChromaApiProvider = new Factory<ChromaApi>() {
      // Captured during initialize. builder.appComponent is non-null here because build rejects a
      // builder without it.
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChromaApi get() {
        return Preconditions.checkNotNull(
            appComponent.provideChromaApi(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    this.provideViewProvider = CommentsModule_ProvideViewFactory.create(builder.commentsModule);

    this.provideChromaApiV2Provider = new Factory<ChromaApiV2>() {
      private final AppComponent appComponent = builder.appComponent;

      @Override
      public ChromaApiV2 get() {
        return Preconditions.checkNotNull(
            appComponent.provideChromaApiV2(),
            "Cannot return null from a non-@Nullable component method");
      }
    };

    // Order matters. The view provider and both API providers must be assigned above before they
    // are handed in, because the factory keeps the references it receives.
    this.commentsPresenterProvider =
        CommentsPresenter_Factory.create(
            MembersInjectors.<CommentsPresenter>noOp(),
            provideViewProvider,
            provideChromaApiProvider,
            provideChromaApiV2Provider);

    // The activity injector gets the v1 API provider for the activity itself and the presenter
    // provider. Each get on the presenter provider builds a new presenter.
    this.commentsActivityMembersInjector =
        CommentsActivity_MembersInjector.create(
            provideChromaApiProvider, commentsPresenterProvider);
  }

  @Override
  public void inject(CommentsActivity activity) {
    commentsActivityMembersInjector.injectMembers(activity);
  }

  public static final class Builder {
    private CommentsModule commentsModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Throws IllegalStateException if either dependency is missing. Since the constructor is
     * private and only called here, initialize never sees a null module or AppComponent.
     */
    public CommentsComponent build() {
      if (commentsModule == null) {
        throw new IllegalStateException(
            CommentsModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerCommentsComponent(this);
    }

    public Builder commentsModule(CommentsModule commentsModule) {
      // checkNotNull rejects null right in the setter, so a null module fails here instead of at
      // build.
      this.commentsModule = Preconditions.checkNotNull(commentsModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
