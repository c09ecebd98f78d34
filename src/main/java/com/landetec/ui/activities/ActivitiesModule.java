/*
 * Dagger module that provides the ActivitiesContract.View given to its constructor to anything
 * injected with this module.
 */
package com.landetec.ui.activities;

import dagger.Module;
import dagger.Provides;

@Module
class ActivitiesModule {
    private final ActivitiesContract.View view;

    ActivitiesModule(ActivitiesContract.View view) {
        this.view = view;
    }

    @Provides
    ActivitiesContract.View provideView() {
        return view;
    }
}
