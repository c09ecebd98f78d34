/*
 * Fills the injected fields of a LepNetCatalogActivity. The Chroma API is set through
 * BaseActivity's injector, then the presenter is set directly. Both providers are held from
 * construction and queried on every injectMembers call.
 */
package com.landetec.ui.lepnet;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LepNetCatalogActivity_MembersInjector
    implements MembersInjector<LepNetCatalogActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<LepNetCatalogPresenter> presenterProvider;

  public LepNetCatalogActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<LepNetCatalogPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LepNetCatalogActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<LepNetCatalogPresenter> presenterProvider) {
    return new LepNetCatalogActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(LepNetCatalogActivity instance) {
    // A null activity is rejected before any field is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The base class field is filled first, then the subclass's presenter, taken from a new get()
    // call on its provider.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
