/*
 * Builds a ChangePasswordPresenter on each get(), taking the View and ChromaApi from their
 * providers and then passing the new instance through the given members injector. create is the
 * entry point the component uses.
 */
package com.landetec.ui.settings;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ChangePasswordPresenter_Factory implements Factory<ChangePasswordPresenter> {
  /**
   * Applied after construction; DaggerChangePasswordComponent passes MembersInjectors.noOp() here.
   */
  private final MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector;

  private final Provider<ChangePasswordContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public ChangePasswordPresenter_Factory(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.changePasswordPresenterMembersInjector = changePasswordPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public ChangePasswordPresenter get() {
    // No caching: two get() calls yield two presenters. With the noOp injector the component
    // supplies, the instance comes back with nothing further injected.
    return MembersInjectors.injectMembers(
        changePasswordPresenterMembersInjector,
        new ChangePasswordPresenter(viewProvider.get(), chromaApiProvider.get()));
  }

  public static Factory<ChangePasswordPresenter> create(
      MembersInjector<ChangePasswordPresenter> changePasswordPresenterMembersInjector,
      Provider<ChangePasswordContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new ChangePasswordPresenter_Factory(
        changePasswordPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
