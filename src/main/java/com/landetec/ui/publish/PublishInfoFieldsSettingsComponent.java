/*
 * Declares the entry point that injects a PublishInfoFieldsSettingsActivity's dependencies.
 */
package com.landetec.ui.publish;

interface PublishInfoFieldsSettingsComponent {
    void inject(PublishInfoFieldsSettingsActivity publishInfoFieldsSettingsActivity);
}
