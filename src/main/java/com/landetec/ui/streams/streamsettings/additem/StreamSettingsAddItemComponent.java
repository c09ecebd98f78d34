/*
 * Declares one injection entry point that fills the add-item settings activity's dependencies.
 */
package com.landetec.ui.streams.streamsettings.additem;

public interface StreamSettingsAddItemComponent {

    void inject(StreamSettingsAddItemActivity streamSettingsAddItemActivity);
}
