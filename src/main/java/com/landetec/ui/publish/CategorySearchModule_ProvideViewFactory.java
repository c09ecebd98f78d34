package com.landetec.ui.publish;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by CategorySearchModule; every get() calls the module again.
 */
public final class CategorySearchModule_ProvideViewFactory implements Factory<CategorySearchContract.View> {
  private final CategorySearchModule module;

  public CategorySearchModule_ProvideViewFactory(CategorySearchModule module) {
    this.module = module;
  }

  @Override
  public CategorySearchContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CategorySearchContract.View> create(CategorySearchModule module) {
    return new CategorySearchModule_ProvideViewFactory(module);
  }
}
