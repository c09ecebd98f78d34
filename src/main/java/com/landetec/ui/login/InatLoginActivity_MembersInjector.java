/*
 * Fills an InatLoginActivity's injected members: first the base activity's ChromaApi, then its
 * presenter.
 */
package com.landetec.ui.login;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class InatLoginActivity_MembersInjector implements MembersInjector<InatLoginActivity> {
  private final Provider<ChromaApi> chromaApiProvider;
  private final Provider<InatLoginPresenter> presenterProvider;

  public InatLoginActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<InatLoginPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<InatLoginActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<InatLoginPresenter> presenterProvider) {
    return new InatLoginActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(InatLoginActivity instance) {
    // Rejects a null target up front with NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Each injection takes a new value from the provider, so a repeat injection replaces the
    // presenter.
    instance.presenter = presenterProvider.get();
  }
}
