package com.landetec.ui.lepnet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by LepNetCollectionsModule; every get() calls the module again.
 */
public final class LepNetCollectionsModule_ProvideViewFactory implements Factory<LepNetCollectionsContract.View> {
  private final LepNetCollectionsModule module;

  public LepNetCollectionsModule_ProvideViewFactory(LepNetCollectionsModule module) {
    this.module = module;
  }

  @Override
  public LepNetCollectionsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LepNetCollectionsContract.View> create(LepNetCollectionsModule module) {
    return new LepNetCollectionsModule_ProvideViewFactory(module);
  }
}
