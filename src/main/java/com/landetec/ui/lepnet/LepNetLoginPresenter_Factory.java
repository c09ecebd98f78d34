/*
 * Creates LepNetLoginPresenter instances. Each get call builds a new presenter from the current
 * view and API provider values and runs the members injector on it. create wraps the three
 * dependencies in a factory.
 */
package com.landetec.ui.lepnet;

import com.landetec.network.lepnet.LepNetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LepNetLoginPresenter_Factory implements Factory<LepNetLoginPresenter> {
  /**
   * Runs after construction on each new presenter for any field or method injection.
   */
  private final MembersInjector<LepNetLoginPresenter> lepNetLoginPresenterMembersInjector;

  private final Provider<LepNetLoginContract.View> viewProvider;

  private final Provider<LepNetApi> lepNetApiProvider;

  public LepNetLoginPresenter_Factory(
      MembersInjector<LepNetLoginPresenter> lepNetLoginPresenterMembersInjector,
      Provider<LepNetLoginContract.View> viewProvider,
      Provider<LepNetApi> lepNetApiProvider) {
    this.lepNetLoginPresenterMembersInjector = lepNetLoginPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lepNetApiProvider = lepNetApiProvider;
  }

  @Override
  public LepNetLoginPresenter get() {
    // Nothing is cached, so each call gives a separate presenter that does not share state with
    // others.
    return MembersInjectors.injectMembers(
        lepNetLoginPresenterMembersInjector,
        new LepNetLoginPresenter(viewProvider.get(), lepNetApiProvider.get()));
  }

  public static Factory<LepNetLoginPresenter> create(
      MembersInjector<LepNetLoginPresenter> lepNetLoginPresenterMembersInjector,
      Provider<LepNetLoginContract.View> viewProvider,
      Provider<LepNetApi> lepNetApiProvider) {
    return new LepNetLoginPresenter_Factory(
        lepNetLoginPresenterMembersInjector, viewProvider, lepNetApiProvider);
  }
}
