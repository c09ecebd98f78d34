/*
 * Declares the one injection entry point that fills a FollowingStreamFragment's dependencies.
 */
package com.landetec.ui.followingstream;

public interface FollowingStreamComponent {
    void inject(FollowingStreamFragment followingStreamFragment);
}
