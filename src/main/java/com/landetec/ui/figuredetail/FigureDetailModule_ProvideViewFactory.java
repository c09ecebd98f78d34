package com.landetec.ui.figuredetail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by FigureDetailModule; every get() calls the module again.
 */
public final class FigureDetailModule_ProvideViewFactory implements Factory<FigureDetailContract.View> {
  private final FigureDetailModule module;

  public FigureDetailModule_ProvideViewFactory(FigureDetailModule module) {
    this.module = module;
  }

  @Override
  public FigureDetailContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FigureDetailContract.View> create(FigureDetailModule module) {
    return new FigureDetailModule_ProvideViewFactory(module);
  }
}
