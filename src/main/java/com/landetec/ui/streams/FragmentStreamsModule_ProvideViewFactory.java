package com.landetec.ui.streams;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by FragmentStreamsModule; every get() calls the module again.
 */
public final class FragmentStreamsModule_ProvideViewFactory implements Factory<FragmentStreamsContract.View> {
  private final FragmentStreamsModule module;

  public FragmentStreamsModule_ProvideViewFactory(FragmentStreamsModule module) {
    this.module = module;
  }

  @Override
  public FragmentStreamsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FragmentStreamsContract.View> create(FragmentStreamsModule module) {
    return new FragmentStreamsModule_ProvideViewFactory(module);
  }
}
