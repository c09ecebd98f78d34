/*
 * Holds the view passed in at construction and returns that same instance from provideView, so
 * whatever builds the presenter gets that view.
 */
package com.landetec.ui.streams.streamsettings.additem;

class StreamSettingsAddItemModule {

    private final StreamSettingsAddItemContract.View view;

    StreamSettingsAddItemModule(StreamSettingsAddItemContract.View view) {
        this.view = view;
    }


    StreamSettingsAddItemContract.View provideView() {
        return view;
    }
}
