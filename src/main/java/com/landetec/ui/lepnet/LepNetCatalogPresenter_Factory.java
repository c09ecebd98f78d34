/*
 * Dagger factory for LepNetCatalogPresenter. Each get() pulls the view and the three API clients
 * from their providers and builds a new presenter. It then runs the members injector on that
 * presenter before returning it, so constructor arguments are set first and injected members
 * after.
 */
package com.landetec.ui.lepnet;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.network.lepnet.LepNetApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class LepNetCatalogPresenter_Factory implements Factory<LepNetCatalogPresenter> {
  /**
   * Applied to every presenter after construction.
   */
  private final MembersInjector<LepNetCatalogPresenter> lepNetCatalogPresenterMembersInjector;

  private final Provider<LepNetCatalogContract.View> viewProvider;

  private final Provider<LepNetApi> lepNetApiProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  private final Provider<ChromaApi> chromaApiProvider;

  public LepNetCatalogPresenter_Factory(
      MembersInjector<LepNetCatalogPresenter> lepNetCatalogPresenterMembersInjector,
      Provider<LepNetCatalogContract.View> viewProvider,
      Provider<LepNetApi> lepNetApiProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {
    this.lepNetCatalogPresenterMembersInjector = lepNetCatalogPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.lepNetApiProvider = lepNetApiProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public LepNetCatalogPresenter get() {
    // Builds a new presenter on every call; whether each provider returns fresh or shared
    // instances is decided by the providers themselves.
    return MembersInjectors.injectMembers(
        lepNetCatalogPresenterMembersInjector,
        new LepNetCatalogPresenter(
          viewProvider.get(), 
          lepNetApiProvider.get(), 
          chromaApiV2Provider.get(), 
          chromaApiProvider.get()
        )
        );
  }

  /**
   * Static entry point that only wraps the given injector and providers; nothing is resolved until
   * get() is called.
   */
  public static Factory<LepNetCatalogPresenter> create(
      MembersInjector<LepNetCatalogPresenter> lepNetCatalogPresenterMembersInjector,
      Provider<LepNetCatalogContract.View> viewProvider,
      Provider<LepNetApi> lepNetApiProvider,
      Provider<ChromaApiV2> chromaApiV2Provider,
      Provider<ChromaApi> chromaApiProvider) {    
      return new LepNetCatalogPresenter_Factory (
        lepNetCatalogPresenterMembersInjector, 
        viewProvider, 
        lepNetApiProvider, 
        chromaApiV2Provider, 
        chromaApiProvider);
  }
}
