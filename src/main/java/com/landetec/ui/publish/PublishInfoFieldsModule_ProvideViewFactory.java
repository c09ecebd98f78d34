package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by PublishInfoFieldsModule; every get() calls the module again.
 */
public final class PublishInfoFieldsModule_ProvideViewFactory implements Factory<PublishInfoFieldsContract.View> {
  private final PublishInfoFieldsModule module;

  public PublishInfoFieldsModule_ProvideViewFactory(PublishInfoFieldsModule module) {
    this.module = module;
  }

  @Override
  public PublishInfoFieldsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PublishInfoFieldsContract.View> create(PublishInfoFieldsModule module) {
    return new PublishInfoFieldsModule_ProvideViewFactory(module);
  }
}
