/*
 * Holds the view given at construction and returns it from provideView.
 */
package com.landetec.ui.publish;

class CameraModule {

    private final CameraContract.View view;

    CameraModule(CameraContract.View view) {
        this.view = view;
    }

    CameraContract.View provideView() {
        return view;
    }

}
