/*
 * Supplies the screen's view, given at construction, to the Dagger graph so that the presenter's
 * injected constructor receives it.
 */
package com.landetec.ui.settings;

import dagger.Module;
import dagger.Provides;

@Module
class ProfileSettingsModule {
    private final ProfileSettingsContract.View view;

    ProfileSettingsModule(ProfileSettingsContract.View view) {
        this.view = view;
    }

    @Provides
    ProfileSettingsContract.View provideView() {
        return view;
    }
}
