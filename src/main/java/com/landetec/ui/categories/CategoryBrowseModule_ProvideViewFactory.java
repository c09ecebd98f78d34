package com.landetec.ui.categories;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by CategoryBrowseModule; every get() calls the module again.
 */
public final class CategoryBrowseModule_ProvideViewFactory implements Factory<CategoryBrowseContract.View> {
  private final CategoryBrowseModule module;

  public CategoryBrowseModule_ProvideViewFactory(CategoryBrowseModule module) {
    this.module = module;
  }

  @Override
  public CategoryBrowseContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategoryBrowseContract.View> create(CategoryBrowseModule module) {
    return new CategoryBrowseModule_ProvideViewFactory(module);
  }
}
