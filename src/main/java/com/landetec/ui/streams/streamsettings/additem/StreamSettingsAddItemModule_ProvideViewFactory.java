package com.landetec.ui.streams.streamsettings.additem;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by StreamSettingsAddItemModule; every get() calls the module again.
 */
public final class StreamSettingsAddItemModule_ProvideViewFactory implements Factory<StreamSettingsAddItemContract.View> {
  private final StreamSettingsAddItemModule module;

  public StreamSettingsAddItemModule_ProvideViewFactory(StreamSettingsAddItemModule module) {
    this.module = module;
  }

  @Override
  public StreamSettingsAddItemContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<StreamSettingsAddItemContract.View> create(StreamSettingsAddItemModule module) {
    return new StreamSettingsAddItemModule_ProvideViewFactory(module);
  }
}
