package com.landetec.ui.distributionmaps;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by DistributionMapsModule; every get() calls the module again.
 */
public final class DistributionMapsModule_ProvideViewFactory implements Factory<DistributionMapsContract.View> {
  private final DistributionMapsModule module;

  public DistributionMapsModule_ProvideViewFactory(DistributionMapsModule module) {
    this.module = module;
  }

  @Override
  public DistributionMapsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DistributionMapsContract.View> create(DistributionMapsModule module) {
    return new DistributionMapsModule_ProvideViewFactory(module);
  }
}
