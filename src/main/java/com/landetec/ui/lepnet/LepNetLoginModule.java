/*
 * Holds the login view passed in by the activity and returns it from provideView, so it can be
 * supplied as the LepNetLoginContract.View.
 */
package com.landetec.ui.lepnet;

class LepNetLoginModule {
    private final LepNetLoginContract.View view;

    LepNetLoginModule(LepNetLoginContract.View view) {
        this.view =view;
    }

    LepNetLoginContract.View provideView(){
        return view;
    }
}
