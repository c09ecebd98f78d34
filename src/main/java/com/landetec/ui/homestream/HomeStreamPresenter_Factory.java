/*
 * Dagger factory that builds a new HomeStreamPresenter on each get() from the view and API
 * providers, then runs the members injector on it.
 */
package com.landetec.ui.homestream;

import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class HomeStreamPresenter_Factory implements Factory<HomeStreamPresenter> {
  private final MembersInjector<HomeStreamPresenter> homeStreamPresenterMembersInjector;

  private final Provider<HomeStreamContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public HomeStreamPresenter_Factory(
      MembersInjector<HomeStreamPresenter> homeStreamPresenterMembersInjector,
      Provider<HomeStreamContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    this.homeStreamPresenterMembersInjector = homeStreamPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public HomeStreamPresenter get() {
    // Constructor arguments are resolved first and members injection runs second, so any injected
    // fields of the presenter are set only after its constructor has finished.
    return MembersInjectors.injectMembers(
        homeStreamPresenterMembersInjector,
        new HomeStreamPresenter(viewProvider.get(), chromaApiV2Provider.get()));
  }

  /**
   * create only wraps the constructor; nothing is fetched from the providers until get() is
   * called.
   */
  public static Factory<HomeStreamPresenter> create(
      MembersInjector<HomeStreamPresenter> homeStreamPresenterMembersInjector,
      Provider<HomeStreamContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    return new HomeStreamPresenter_Factory(
        homeStreamPresenterMembersInjector, viewProvider, chromaApiV2Provider);
  }
}
