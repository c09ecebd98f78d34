package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by SelectAuthorModule; every get() calls the module again.
 */
public final class SelectAuthorModule_ProvideViewFactory implements Factory<SelectAuthorContract.View> {
  private final SelectAuthorModule module;

  public SelectAuthorModule_ProvideViewFactory(SelectAuthorModule module) {
    this.module = module;
  }

  @Override
  public SelectAuthorContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SelectAuthorContract.View> create(SelectAuthorModule module) {
    return new SelectAuthorModule_ProvideViewFactory(module);
  }
}
