/*
 * Declares the one callback through which the presenter hands the fetched StreamsResponse to the
 * view.
 */
package com.landetec.ui.streams;

import com.landetec.models.network.StreamsResponse;
import com.landetec.mvp.MvpView;

/**
 * Fragment Streams MVP contract
 */

public interface FragmentStreamsContract {

    interface View extends MvpView {
        void showStreams(StreamsResponse streamsResponse);
    }
}
