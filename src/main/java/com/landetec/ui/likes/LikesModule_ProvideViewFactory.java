package com.landetec.ui.likes;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by LikesModule; every get() calls the module again.
 */
public final class LikesModule_ProvideViewFactory implements Factory<LikesContract.View> {
  private final LikesModule module;

  public LikesModule_ProvideViewFactory(LikesModule module) {
    this.module = module;
  }

  @Override
  public LikesContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LikesContract.View> create(LikesModule module) {
    return new LikesModule_ProvideViewFactory(module);
  }
}
