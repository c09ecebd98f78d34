/*
 * Declares the injector that supplies a CategoryBrowsingActivity's dependencies.
 */
package com.landetec.ui.categories;

interface CategoryBrowsingComponent {
    void inject(CategoryBrowsingActivity activity);
}
