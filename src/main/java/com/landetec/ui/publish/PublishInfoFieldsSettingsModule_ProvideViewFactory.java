package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PublishInfoFieldsSettingsModule; every get() calls the module again.
 */
public final class PublishInfoFieldsSettingsModule_ProvideViewFactory implements Factory<PublishInfoFieldsSettingsContract.View> {
  private final PublishInfoFieldsSettingsModule module;

  public PublishInfoFieldsSettingsModule_ProvideViewFactory(PublishInfoFieldsSettingsModule module) {
    this.module = module;
  }

  @Override
  public PublishInfoFieldsSettingsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishInfoFieldsSettingsContract.View> create(PublishInfoFieldsSettingsModule module) {
    return new PublishInfoFieldsSettingsModule_ProvideViewFactory(module);
  }
}
