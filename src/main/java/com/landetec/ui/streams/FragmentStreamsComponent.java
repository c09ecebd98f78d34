package com.landetec.ui.streams;

/**
 * Fragment Streams injection component
 */

public interface FragmentStreamsComponent {
    /**
     * Fills the fragment's injected fields, such as its presenter.
     */
    void inject(FragmentStreams fragment);
}
