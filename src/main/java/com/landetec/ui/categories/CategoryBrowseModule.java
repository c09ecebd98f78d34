/*
 * Supplies the fragment passed to its constructor as the CategoryBrowseContract.View that the
 * presenter receives through injection.
 */
package com.landetec.ui.categories;

import dagger.Module;
import dagger.Provides;

@Module
class CategoryBrowseModule {

    private final CategoryBrowseContract.View view;

    CategoryBrowseModule(CategoryBrowseContract.View view) {
        this.view = view;
    }

    @Provides
    CategoryBrowseContract.View provideView(){
        return view;
    }
}
