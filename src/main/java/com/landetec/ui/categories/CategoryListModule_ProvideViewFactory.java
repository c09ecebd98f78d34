package com.landetec.ui.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by CategoryListModule; every get() calls the module again.
 */
public final class CategoryListModule_ProvideViewFactory implements Factory<CategoryListContract.View> {
  private final CategoryListModule module;

  public CategoryListModule_ProvideViewFactory(CategoryListModule module) {
    this.module = module;
  }

  @Override
  public CategoryListContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryListContract.View> create(CategoryListModule module) {
    return new CategoryListModule_ProvideViewFactory(module);
  }
}
