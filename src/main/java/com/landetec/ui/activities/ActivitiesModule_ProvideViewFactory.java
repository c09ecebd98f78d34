package com.landetec.ui.activities;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ActivitiesModule; every get() calls the module again.
 */
public final class ActivitiesModule_ProvideViewFactory implements Factory<ActivitiesContract.View> {
  private final ActivitiesModule module;

  public ActivitiesModule_ProvideViewFactory(ActivitiesModule module) {
    this.module = module;
  }

  @Override
  public ActivitiesContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ActivitiesContract.View> create(ActivitiesModule module) {
    return new ActivitiesModule_ProvideViewFactory(module);
  }
}
