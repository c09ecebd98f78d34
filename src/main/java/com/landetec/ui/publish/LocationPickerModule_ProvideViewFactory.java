package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by LocationPickerModule; every get() calls the module again.
 */
public final class LocationPickerModule_ProvideViewFactory implements Factory<LocationPickerContract.View> {
  private final LocationPickerModule module;

  public LocationPickerModule_ProvideViewFactory(LocationPickerModule module) {
    this.module = module;
  }

  @Override
  public LocationPickerContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationPickerContract.View> create(LocationPickerModule module) {
    return new LocationPickerModule_ProvideViewFactory(module);
  }
}
