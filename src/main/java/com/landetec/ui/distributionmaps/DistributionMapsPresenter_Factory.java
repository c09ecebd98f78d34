/*
 * Dagger factory that builds a new DistributionMapsPresenter on every get, taking the view and
 * ChromaApiV2 from their providers. After construction the members injector runs on the instance,
 * and MembersInjectors.injectMembers returns that same instance. create is a static shortcut to
 * the constructor.
 */
package com.landetec.ui.distributionmaps;

import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class DistributionMapsPresenter_Factory implements Factory<DistributionMapsPresenter> {
  private final MembersInjector<DistributionMapsPresenter> distributionMapsPresenterMembersInjector;

  private final Provider<DistributionMapsContract.View> viewProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public DistributionMapsPresenter_Factory(
      MembersInjector<DistributionMapsPresenter> distributionMapsPresenterMembersInjector,
      Provider<DistributionMapsContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    this.distributionMapsPresenterMembersInjector = distributionMapsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public DistributionMapsPresenter get() {
    // Both providers are read on each call, so every presenter gets whatever they return at that
    // moment.
    return MembersInjectors.injectMembers(
        distributionMapsPresenterMembersInjector,
        new DistributionMapsPresenter(viewProvider.get(), chromaApiV2Provider.get()));
  }

  public static Factory<DistributionMapsPresenter> create(
      MembersInjector<DistributionMapsPresenter> distributionMapsPresenterMembersInjector,
      Provider<DistributionMapsContract.View> viewProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    return new DistributionMapsPresenter_Factory(
        distributionMapsPresenterMembersInjector, viewProvider, chromaApiV2Provider);
  }
}
