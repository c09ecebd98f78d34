package com.landetec.ui.listusers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ListUsersModule; every get() calls the module again.
 */
public final class ListUsersModule_ProvideViewFactory implements Factory<ListUsersContract.View> {
  private final ListUsersModule module;

  public ListUsersModule_ProvideViewFactory(ListUsersModule module) {
    this.module = module;
  }

  @Override
  public ListUsersContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ListUsersContract.View> create(ListUsersModule module) {
    return new ListUsersModule_ProvideViewFactory(module);
  }
}
