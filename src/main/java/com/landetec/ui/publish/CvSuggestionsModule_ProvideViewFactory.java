package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by CvSuggestionsModule; every get() calls the module again.
 */
public final class CvSuggestionsModule_ProvideViewFactory implements Factory<CvSuggestionsContract.View> {
  private final CvSuggestionsModule module;

  public CvSuggestionsModule_ProvideViewFactory(CvSuggestionsModule module) {
    this.module = module;
  }

  @Override
  public CvSuggestionsContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CvSuggestionsContract.View> create(CvSuggestionsModule module) {
    return new CvSuggestionsModule_ProvideViewFactory(module);
  }
}
