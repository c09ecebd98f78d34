package com.landetec.ui.streams.streamsettings;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by StreamSettingsModule; every get() calls the module again.
 */
public final class StreamSettingsModule_ProvideViewFactory implements Factory<StreamSettingsContract.View> {
  private final StreamSettingsModule module;

  public StreamSettingsModule_ProvideViewFactory(StreamSettingsModule module) {
    this.module = module;
  }

  @Override
  public StreamSettingsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreamSettingsContract.View> create(StreamSettingsModule module) {
    return new StreamSettingsModule_ProvideViewFactory(module);
  }
}
