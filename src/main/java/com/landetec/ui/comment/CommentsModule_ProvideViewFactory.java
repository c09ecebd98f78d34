package com.landetec.ui.comment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by CommentsModule; every get() calls the module again.
 */
public final class CommentsModule_ProvideViewFactory implements Factory<CommentsContract.View> {
  private final CommentsModule module;

  public CommentsModule_ProvideViewFactory(CommentsModule module) {
    this.module = module;
  }

  @Override
  public CommentsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CommentsContract.View> create(CommentsModule module) {
    return new CommentsModule_ProvideViewFactory(module);
  }
}
