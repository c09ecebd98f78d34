/*
 * Creates a new InatLoginPresenter on each get, taking the view and InatApi from their providers.
 */
package com.landetec.ui.login;

import com.landetec.network.inaturalist.InatApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InatLoginPresenter_Factory implements Factory<InatLoginPresenter> {
  private final Provider<InatLoginContract.View> viewProvider;
  private final Provider<InatApi> inatApiProvider;

  public InatLoginPresenter_Factory(
      Provider<InatLoginContract.View> viewProvider, Provider<InatApi> inatApiProvider) {
    this.viewProvider = viewProvider;
    this.inatApiProvider = inatApiProvider;
  }

  @Override
  public InatLoginPresenter get() {
    return new InatLoginPresenter(viewProvider.get(), inatApiProvider.get());
  }

  /**
   * Static entry point used when the component wires its providers.
   */
  public static Factory<InatLoginPresenter> create(
      Provider<InatLoginContract.View> viewProvider, Provider<InatApi> inatApiProvider) {
    return new InatLoginPresenter_Factory(viewProvider, inatApiProvider);
  }
}
