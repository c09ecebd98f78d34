/*
 * Wires the photo list screen with Dagger. A PhotoListFragment gets a PhotoListPresenter built
 * from the view in a PhotoListModule and a FiguresApiProvider. That FiguresApiProvider is itself
 * built from the AppComponent's ChromaApiV2. The Builder needs the module and the AppComponent
 * before build. initialize links the providers in dependency order, and inject pushes a presenter
 * into the fragment.
 */
package com.landetec.ui.categories;

import com.landetec.core.AppComponent;
import com.landetec.network.ChromaApiV2;
import com.landetec.repo.FiguresApiProvider;
import com.landetec.repo.FiguresApiProvider_Factory;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPhotoListComponent implements PhotoListComponent {
  private Provider<PhotoListContract.View> provideViewProvider;

  private Provider<ChromaApiV2> provideChromaApiV2Provider;

  private Provider<FiguresApiProvider> figuresApiProvider;

  private Provider<PhotoListPresenter> photoListPresenterProvider;

  private MembersInjector<PhotoListFragment> photoListFragmentMembersInjector;

  private DaggerPhotoListComponent(Builder builder) {
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Yields the view handed to PhotoListModule, which is the fragment itself when
    // PhotoListFragment builds this component.
    this.provideViewProvider = PhotoListModule_ProvideViewFactory.create(builder.photoListModule);

    // Each get asks the AppComponent again and turns a null result into a NullPointerException
    // with the quoted message.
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

    // Must follow the ChromaApiV2 provider, which it takes as its source. The presenter reaches
    // the API only through this provider.
    this.figuresApiProvider =
        FiguresApiProvider_Factory.create(provideChromaApiV2Provider);

    // The no-op injector means the presenter gets only the view and the figures provider through
    // its constructor.
    this.photoListPresenterProvider =
        PhotoListPresenter_Factory.create(
            MembersInjectors.<PhotoListPresenter>noOp(), provideViewProvider, figuresApiProvider);

    // Built last, from the presenter provider. injectMembers uses it to fill the fragment's
    // photoListPresenter field.
    this.photoListFragmentMembersInjector =
        PhotoListFragment_MembersInjector.create(photoListPresenterProvider);
  }

  @Override
  public void inject(PhotoListFragment fragment) {
    photoListFragmentMembersInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private PhotoListModule photoListModule;

    private AppComponent appComponent;

    private Builder() {}

    public PhotoListComponent build() {
      // Checked at build so a missing module or AppComponent fails immediately and names its
      // class.
      if (photoListModule == null) {
        throw new IllegalStateException(PhotoListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerPhotoListComponent(this);
    }

    public Builder photoListModule(PhotoListModule photoListModule) {
      // Null is rejected at once, keeping build's checks the only ones that matter.
      this.photoListModule = Preconditions.checkNotNull(photoListModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
