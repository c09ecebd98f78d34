/*
 * Holds the fragment as its contract view and returns that same instance each time the injection
 * wiring asks for the view.
 */
package com.landetec.ui.followingstream;

public class FollowingStreamModule {
    private FollowingStreamContract.View view;

    FollowingStreamModule(FollowingStreamContract.View view) {
        this.view = view;
    }

    FollowingStreamContract.View provideView() {
        return view;
    }
}
