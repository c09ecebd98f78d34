package com.landetec.ui.streams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by StreamDetailModule; every get() calls the module again.
 */
public final class StreamDetailModule_ProvideViewFactory implements Factory<StreamDetailContract.View> {
  private final StreamDetailModule module;

  public StreamDetailModule_ProvideViewFactory(StreamDetailModule module) {
    this.module = module;
  }

  @Override
  public StreamDetailContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreamDetailContract.View> create(StreamDetailModule module) {
    return new StreamDetailModule_ProvideViewFactory(module);
  }
}
