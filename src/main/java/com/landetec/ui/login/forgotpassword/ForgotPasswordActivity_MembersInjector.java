/*
 * Fills the fields of a ForgotPasswordActivity: first the base activity's ChromaApi through the
 * shared base injector, then the presenter from its provider. The component calls injectMembers
 * once for each inject call.
 */
package com.landetec.ui.login.forgotpassword;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ForgotPasswordActivity_MembersInjector
    implements MembersInjector<ForgotPasswordActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<ForgotPasswordPresenter> presenterProvider;

  public ForgotPasswordActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<ForgotPasswordPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ForgotPasswordActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<ForgotPasswordPresenter> presenterProvider) {
    return new ForgotPasswordActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ForgotPasswordActivity instance) {
    // Null is refused up front with a NullPointerException, so no partial injection happens.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Each injection takes a fresh presenter from the provider, which does not cache.
    instance.presenter = presenterProvider.get();
  }
}
