package com.landetec.ui.homestream;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by HomeStreamModule; every get() calls the module again.
 */
public final class HomeStreamModule_ProvideViewFactory implements Factory<HomeStreamContract.View> {
  private final HomeStreamModule module;

  public HomeStreamModule_ProvideViewFactory(HomeStreamModule module) {
    this.module = module;
  }

  @Override
  public HomeStreamContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomeStreamContract.View> create(HomeStreamModule module) {
    return new HomeStreamModule_ProvideViewFactory(module);
  }
}
