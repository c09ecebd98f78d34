/*
 * Fills the injected fields of a LoginActivity. The ChromaApi declared in BaseActivity is set
 * through that class's own injector, then the presenter is taken from its provider. A null
 * instance is rejected with a NullPointerException before any field is set.
 */
package com.landetec.ui.login;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LoginPresenter> presenterProvider;

  public LoginActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<LoginPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }

  /**
   * Only wraps the two providers; nothing is resolved until injectMembers runs.
   */
  public static MembersInjector<LoginActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<LoginPresenter> presenterProvider) {
    return new LoginActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }
}
