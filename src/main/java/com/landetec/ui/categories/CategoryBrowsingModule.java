/*
 * Holds the browsing screen's view and hands it out so the presenter can be built against it.
 */
package com.landetec.ui.categories;

class CategoryBrowsingModule {
    private final CategoryBrowsingContract.View view;
    CategoryBrowsingModule(CategoryBrowsingContract.View view) {
        this.view = view;
    }
    CategoryBrowsingContract.View provideView() {
        return view;
    }

}
