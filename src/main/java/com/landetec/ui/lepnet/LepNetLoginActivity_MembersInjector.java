/*
 * Fills a LepNetLoginActivity's injected dependencies. It first hands the base activity's
 * ChromaApi to BaseActivity_MembersInjector, then sets the presenter field from its provider.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LepNetLoginActivity_MembersInjector implements MembersInjector<LepNetLoginActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LepNetLoginPresenter> presenterProvider;

  public LepNetLoginActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<LepNetLoginPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LepNetLoginActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<LepNetLoginPresenter> presenterProvider) {
    return new LepNetLoginActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LepNetLoginActivity instance) {
    // A null instance is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // The presenter field is package-private, which lets it be assigned directly here. Each
    // injection asks the provider again.
    instance.presenter = presenterProvider.get();
  }
}
