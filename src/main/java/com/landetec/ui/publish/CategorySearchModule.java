/*
 * Holds the search view given at construction and returns it unchanged whenever the view is
 * requested.
 */
package com.landetec.ui.publish;

class CategorySearchModule {

    private final CategorySearchContract.View view;

    CategorySearchModule(CategorySearchContract.View view) {
        this.view = view;
    }

    CategorySearchContract.View provideView() {
        return view;
    }

}
