package com.landetec.ui.search;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by SearchModule; every get() calls the module again.
 */
public final class SearchModule_ProvideViewFactory implements Factory<SearchContract.View> {
  private final SearchModule module;

  public SearchModule_ProvideViewFactory(SearchModule module) {
    this.module = module;
  }

  @Override
  public SearchContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchContract.View> create(SearchModule module) {
    return new SearchModule_ProvideViewFactory(module);
  }
}
