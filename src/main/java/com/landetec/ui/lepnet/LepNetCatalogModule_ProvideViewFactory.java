package com.landetec.ui.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by LepNetCatalogModule; every get() calls the module again.
 */
public final class LepNetCatalogModule_ProvideViewFactory implements Factory<LepNetCatalogContract.View> {
  private final LepNetCatalogModule module;

  public LepNetCatalogModule_ProvideViewFactory(LepNetCatalogModule module) {
    this.module = module;
  }

  @Override
  public LepNetCatalogContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LepNetCatalogContract.View> create(LepNetCatalogModule module) {
    return new LepNetCatalogModule_ProvideViewFactory(module);
  }
}
