/*
 * Dagger subcomponent that injects ProfileSettingsActivity using ProfileSettingsModule's bindings.
 */
package com.landetec.ui.settings;

import dagger.Subcomponent;

@Subcomponent(modules = {
        ProfileSettingsModule.class
})
interface ProfileSettingsComponent {
    void inject(ProfileSettingsActivity activity);
}
