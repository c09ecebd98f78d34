/*
 * Dagger module that hands the view given at construction to the component; the activity passes
 * itself, so the presenter can call back into it.
 */
package com.landetec.ui.lepnet;

import dagger.Module;
import dagger.Provides;

@Module
class LepNetCollectionsModule {

    private final LepNetCollectionsContract.View view;

    LepNetCollectionsModule(LepNetCollectionsContract.View view) {
        this.view = view;
    }

    @Provides
    LepNetCollectionsContract.View provideView() {
        return view;
    }
}
