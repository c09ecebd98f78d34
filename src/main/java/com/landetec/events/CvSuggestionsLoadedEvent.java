package com.landetec.events;

/**
 * Signals that CV suggestions have been loaded.
 */

public class CvSuggestionsLoadedEvent {
}
