/*
 * Holds the profile view given at construction and returns it on request.
 */
package com.landetec.ui.profile;

class ProfileModule {

    private final ProfileContract.View view;

    ProfileModule(ProfileContract.View view) {
        this.view = view;
    }

    ProfileContract.View provideView() {
        return view;
    }

}
