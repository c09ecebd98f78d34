/*
 * Holds the list screen's view and hands it out so its presenter can be built.
 */
package com.landetec.ui.categories;

class CategoryListModule {
    private final CategoryListContract.View view;

    CategoryListModule(CategoryListContract.View view) {
        this.view = view;
    }

    CategoryListContract.View provideView() {
        return view;
    }
}
