/*
 * Keeps the view given by the fragment and returns it to whatever needs the contract's view.
 */
package com.landetec.ui.homestream;

public class HomeStreamModule {
    private final HomeStreamContract.View view;

    HomeStreamModule(HomeStreamContract.View view) {
        this.view = view;
    }

    HomeStreamContract.View provideView() {
        return view;
    }
}
