/*
 * Dagger module that supplies the SearchContract.View instance passed to its constructor.
 */
package com.landetec.ui.search;

import dagger.Module;
import dagger.Provides;

@Module
class SearchModule {

    private final SearchContract.View view;

    SearchModule(SearchContract.View view) {
        this.view = view;
    }

    @Provides
    SearchContract.View provideView() {
        return view;
    }

}
