/*
 * Declares the injector that supplies a CategoryListFragment's dependencies.
 */
package com.landetec.ui.categories;

interface CategoryListComponent {
    void inject(CategoryListFragment fragment);
}
