/*
 * Fills a DistributionMapsActivity's injected fields: the ChromaApi goes through
 * BaseActivity_MembersInjector, and the presenter is set directly from its provider.
 */
package com.landetec.ui.distributionmaps;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DistributionMapsActivity_MembersInjector implements MembersInjector<DistributionMapsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<DistributionMapsPresenter> distributionMapsPresenterProvider;

  public DistributionMapsActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<DistributionMapsPresenter> distributionMapsPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.distributionMapsPresenterProvider = distributionMapsPresenterProvider;
  }

  public static MembersInjector<DistributionMapsActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<DistributionMapsPresenter> distributionMapsPresenterProvider) {
    return new DistributionMapsActivity_MembersInjector(
        chromaApiProvider, distributionMapsPresenterProvider);
  }

  /**
   * Throws NullPointerException on a null activity before any provider is asked. The presenter
   * field is then overwritten with whatever the provider returns on this call.
   */
  @Override
  public void injectMembers(DistributionMapsActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.distributionMapsPresenter = distributionMapsPresenterProvider.get();
  }
}
