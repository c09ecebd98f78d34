/*
 * Receives follow and unfollow requests, each for one stream given by its id.
 */
package com.landetec.ui.streams;

/**
 * Stream follow/unfollow listener
 */

public interface StreamDetailFollowActionListener {

    void followStream(String streamId);

    void unfollowStream(String streamId);
}
