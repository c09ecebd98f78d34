/*
 * Dagger module that holds the view given at construction and returns that same instance whenever
 * the view is requested, so the presenter reports to the activity that created the module.
 */
package com.landetec.ui.lepnet;

import dagger.Module;
import dagger.Provides;

@Module
class LepNetCatalogModule {
    private final LepNetCatalogContract.View view;

    LepNetCatalogModule(LepNetCatalogContract.View view) {
        this.view = view;
    }

    @Provides
    LepNetCatalogContract.View provideView() {
        return view;
    }
}
