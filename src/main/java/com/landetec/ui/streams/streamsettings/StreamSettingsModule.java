/*
 * Supplies the view passed in at construction and returns that same instance on every provideView
 * call.
 */
package com.landetec.ui.streams.streamsettings;

public class StreamSettingsModule {

  private final StreamSettingsContract.View view;

  StreamSettingsModule(StreamSettingsContract.View view) {
    this.view = view;
  }

  StreamSettingsContract.View provideView() {
    return view;
  }
}
