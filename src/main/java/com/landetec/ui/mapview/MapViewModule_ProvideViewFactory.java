package com.landetec.ui.mapview;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by MapViewModule; every get() calls the module again.
 */
public final class MapViewModule_ProvideViewFactory implements Factory<MapViewContract.View> {
  private final MapViewModule module;

  public MapViewModule_ProvideViewFactory(MapViewModule module) {
    this.module = module;
  }

  @Override
  public MapViewContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MapViewContract.View> create(MapViewModule module) {
    return new MapViewModule_ProvideViewFactory(module);
  }
}
