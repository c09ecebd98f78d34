/*
 * Dagger component that builds the category browse graph from AppComponent plus
 * CategoryBrowseModule and injects CategoryBrowseFragment.
 */
package com.landetec.ui.categories;

import com.landetec.core.AppComponent;

import dagger.Component;

@Component(
        dependencies = AppComponent.class,
        modules = CategoryBrowseModule.class
)
interface CategoryBrowseComponent {

    void inject(CategoryBrowseFragment fragment);
}
