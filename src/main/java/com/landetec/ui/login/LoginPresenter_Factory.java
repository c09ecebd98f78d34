/*
 * Builds a LoginPresenter on demand from two providers, the login view and the ChromaApi. The
 * static create method is the entry point a component uses to wire it.
 */
package com.landetec.ui.login;

import com.landetec.network.ChromaApi;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginPresenter_Factory implements Factory<LoginPresenter> {
  private final Provider<LoginContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public LoginPresenter_Factory(
      Provider<LoginContract.View> viewProvider, Provider<ChromaApi> chromaApiProvider) {
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public LoginPresenter get() {
    // Each call pulls current values from both providers and constructs a new presenter; nothing
    // is cached here.
    return new LoginPresenter(viewProvider.get(), chromaApiProvider.get());
  }

  public static Factory<LoginPresenter> create(
      Provider<LoginContract.View> viewProvider, Provider<ChromaApi> chromaApiProvider) {
    return new LoginPresenter_Factory(viewProvider, chromaApiProvider);
  }
}
