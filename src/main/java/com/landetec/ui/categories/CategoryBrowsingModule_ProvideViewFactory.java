package com.landetec.ui.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by CategoryBrowsingModule; every get() calls the module again.
 */
public final class CategoryBrowsingModule_ProvideViewFactory implements Factory<CategoryBrowsingContract.View> {
  private final CategoryBrowsingModule module;

  public CategoryBrowsingModule_ProvideViewFactory(CategoryBrowsingModule module) {
    this.module = module;
  }

  @Override
  public CategoryBrowsingContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryBrowsingContract.View> create(CategoryBrowsingModule module) {
    return new CategoryBrowsingModule_ProvideViewFactory(module);
  }
}
