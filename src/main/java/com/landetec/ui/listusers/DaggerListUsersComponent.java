/*
 * Builds the object graph that gives a ListUsersActivity its ChromaApi and presenter. Builder
 * collects a ListUsersModule and an AppComponent, and build refuses to go on unless both are set.
 * The constructor then wires providers in dependency order: the API provider reads from the
 * AppComponent, the view provider comes from the module, the presenter provider combines both, and
 * the members injector takes the API and presenter providers. inject hands the activity to that
 * injector.
 */
package com.landetec.ui.listusers;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerListUsersComponent implements ListUsersComponent {
  private Provider<ChromaApi> provideChromaApiProvider;

  private Provider<ListUsersContract.View> provideViewProvider;

  private Provider<ListUsersPresenter> listUsersPresenterProvider;

  private MembersInjector<ListUsersActivity> listUsersActivityMembersInjector;

  private DaggerListUsersComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The AppComponent reference is captured once when initialize runs. Each get asks it for the
    // API again and throws NullPointerException if it returns null.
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
        ListUsersModule_ProvideViewFactory.create(builder.listUsersModule);

    // Must come after the view and API providers, because create receives their current field
    // values. noOp means nothing is injected into the presenter after it is constructed.
    this.listUsersPresenterProvider =
        ListUsersPresenter_Factory.create(
            MembersInjectors.noOp(), provideViewProvider, provideChromaApiProvider);

    this.listUsersActivityMembersInjector =
        ListUsersActivity_MembersInjector.create(
            provideChromaApiProvider, listUsersPresenterProvider);
  }

  @Override
  public void inject(ListUsersActivity listUsersActivity) {
    listUsersActivityMembersInjector.injectMembers(listUsersActivity);
  }

  public static final class Builder {
    private ListUsersModule listUsersModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both dependencies are required. A missing one throws IllegalStateException naming its class,
     * rather than failing later inside a provider.
     */
    public ListUsersComponent build() {
      if (listUsersModule == null) {
        throw new IllegalStateException(ListUsersModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerListUsersComponent(this);
    }

    public Builder listUsersModule(ListUsersModule listUsersModule) {
      this.listUsersModule = Preconditions.checkNotNull(listUsersModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
