/*
 * Supplies the view instance passed in at construction wherever a LocationPickerContract.View is
 * injected.
 */
package com.landetec.ui.publish;

import dagger.Module;
import dagger.Provides;

@Module
class LocationPickerModule {

    private final LocationPickerContract.View view;

    LocationPickerModule(LocationPickerContract.View view) {
        this.view = view;
    }

    @Provides
    LocationPickerContract.View provideView() {
        return view;
    }
}
