/*
 * Builds ForgotPasswordPresenter instances for the component from a view provider and a ChromaApi
 * provider. create wraps the two providers in a factory, and get constructs a presenter from
 * whatever they return at that moment.
 */
package com.landetec.ui.login.forgotpassword;

import com.landetec.network.ChromaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ForgotPasswordPresenter_Factory implements Factory<ForgotPasswordPresenter> {
  private final Provider<ForgotPasswordContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public ForgotPasswordPresenter_Factory(
      Provider<ForgotPasswordContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public ForgotPasswordPresenter get() {
    // No caching: every call constructs a separate presenter.
    return new ForgotPasswordPresenter(viewProvider.get(), chromaApiProvider.get());
  }

  public static Factory<ForgotPasswordPresenter> create(
      Provider<ForgotPasswordContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new ForgotPasswordPresenter_Factory(viewProvider, chromaApiProvider);
  }
}
