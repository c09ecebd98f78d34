/*
 * Builds a LibraryPhotosPresenter for a LibraryPhotosFragment from two sources: the view supplied
 * by a LibraryPhotosModule and a LibraryPhotosLoader taken from a parent AppComponent.
 * Builder.build requires both sources. initialize then chains the providers in dependency order:
 * view, loader, presenter, fragment injector. inject sets the fragment's members from the end of
 * that chain.
 */
package com.landetec.ui.publish;

import com.landetec.core.AppComponent;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLibraryPhotosComponent implements LibraryPhotosComponent {
  private Provider<com.landetec.ui.publish.LibraryPhotosContract.View> provideViewProvider;

  private Provider<com.landetec.ui.publish.LibraryPhotosLoader> provideLibraryPhotosLoaderProvider;

  private Provider<com.landetec.ui.publish.LibraryPhotosPresenter> libraryPhotosPresenterProvider;

  private MembersInjector<LibraryPhotosFragment> libraryPhotosFragmentMembersInjector;

  private DaggerLibraryPhotosComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The view comes from the module object handed to the builder. build has already rejected a
    // null module, so this factory is never created from null.
    this.provideViewProvider =
        LibraryPhotosModule_ProvideViewFactory.create(builder.libraryPhotosModule);

    // Asks the AppComponent for the loader on every get. A null loader throws NullPointerException
    // here rather than being passed into the presenter.
    this.provideLibraryPhotosLoaderProvider =
        new Factory<LibraryPhotosLoader>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public LibraryPhotosLoader get() {
            return Preconditions.checkNotNull(
                appComponent.provideLibraryPhotosLoader(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // The noOp members injector means the presenter gets no field injection after construction.
    // Its inputs come only from the view and loader providers, which must be assigned above this
    // line and are passed in the order the factory's create expects.
    this.libraryPhotosPresenterProvider =
        LibraryPhotosPresenter_Factory.create(
            MembersInjectors.<LibraryPhotosPresenter>noOp(),
            provideViewProvider,
            provideLibraryPhotosLoaderProvider);

    // This comes last in the chain because it needs the presenter provider.
    this.libraryPhotosFragmentMembersInjector =
        LibraryPhotosFragment_MembersInjector.create(libraryPhotosPresenterProvider);
  }

  @Override
  public void inject(LibraryPhotosFragment fragment) {
    libraryPhotosFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private LibraryPhotosModule libraryPhotosModule;

    private AppComponent appComponent;

    private Builder() {}

    public LibraryPhotosComponent build() {
      // Both checks run before the constructor, so initialize never reads a null module or
      // AppComponent. The module is checked first, so when both are missing the message names the
      // module.
      if (libraryPhotosModule == null) {
        throw new IllegalStateException(
            LibraryPhotosModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerLibraryPhotosComponent(this);
    }

    public Builder libraryPhotosModule(LibraryPhotosModule libraryPhotosModule) {
      // Null is rejected here rather than at build.
      this.libraryPhotosModule = Preconditions.checkNotNull(libraryPhotosModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
