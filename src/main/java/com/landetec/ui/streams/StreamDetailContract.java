package com.landetec.ui.streams;

import com.landetec.models.network.GetFiguresResponse;
import com.landetec.models.network.StreamDetail;
import com.landetec.mvp.MvpView;

/**
 * Stream Detail view contract
 */

public interface StreamDetailContract {

    /**
     * Callbacks for the stream detail screen: figure pages or their failure, the stream's details,
     * and a follow or unfollow action that succeeded.
     */
    interface View extends MvpView {
        void loadMoreStreamFigures(GetFiguresResponse response);
        void loadStreamFigures(GetFiguresResponse response);
        void onFailedToGetStreamFigures();
        void onStreamDetailFetched(StreamDetail streamDetail);
        void onFollowActionSuccesful(boolean isFollowAction);
    }
}
