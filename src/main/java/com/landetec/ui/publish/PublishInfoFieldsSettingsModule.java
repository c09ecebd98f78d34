/*
 * Holds the settings view passed at construction and returns that same instance from provideView
 * on every call.
 */
package com.landetec.ui.publish;

class PublishInfoFieldsSettingsModule {

    private final PublishInfoFieldsSettingsContract.View view;

    PublishInfoFieldsSettingsModule(PublishInfoFieldsSettingsContract.View view) {
        this.view = view;
    }

    PublishInfoFieldsSettingsContract.View provideView() { return view; }
}
