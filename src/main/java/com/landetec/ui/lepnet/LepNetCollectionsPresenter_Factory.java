/*
 * Builds a LepNetCollectionsPresenter from the view and API providers each time get is called. The
 * members injector then runs on the new instance before it is returned. create is the static way
 * to wrap the three dependencies in a factory.
 */
package com.landetec.ui.lepnet;

import com.landetec.network.lepnet.LepNetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LepNetCollectionsPresenter_Factory implements Factory<LepNetCollectionsPresenter> {
  /**
   * Applied to each new presenter after construction, so field or method injection runs on top of
   * the constructor arguments.
   */
  private final MembersInjector<LepNetCollectionsPresenter> lepNetCollectionsPresenterMembersInjector;

  private final Provider<LepNetCollectionsContract.View> viewProvider;

  private final Provider<LepNetApi> lepNetApiProvider;

  public LepNetCollectionsPresenter_Factory(
      MembersInjector<LepNetCollectionsPresenter> lepNetCollectionsPresenterMembersInjector,
      Provider<LepNetCollectionsContract.View> viewProvider,
      Provider<LepNetApi> lepNetApiProvider) {
    this.lepNetCollectionsPresenterMembersInjector =
        lepNetCollectionsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lepNetApiProvider = lepNetApiProvider;
  }

  @Override
  public LepNetCollectionsPresenter get() {
    // Each call reads both providers again and constructs a new presenter, and this factory caches
    // nothing.
    return MembersInjectors.injectMembers(
        lepNetCollectionsPresenterMembersInjector,
        new LepNetCollectionsPresenter(viewProvider.get(), lepNetApiProvider.get()));
  }

  public static Factory<LepNetCollectionsPresenter> create(
      MembersInjector<LepNetCollectionsPresenter> lepNetCollectionsPresenterMembersInjector,
      Provider<LepNetCollectionsContract.View> viewProvider,
      Provider<LepNetApi> lepNetApiProvider) {
    return new LepNetCollectionsPresenter_Factory(
        lepNetCollectionsPresenterMembersInjector, viewProvider, lepNetApiProvider);
  }
}
