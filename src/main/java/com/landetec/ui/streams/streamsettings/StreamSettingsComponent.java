/*
 * Declares the single injection entry point for the stream settings activity.
 */
package com.landetec.ui.streams.streamsettings;

public interface StreamSettingsComponent {
  void inject(StreamSettingsActivity target);
}
