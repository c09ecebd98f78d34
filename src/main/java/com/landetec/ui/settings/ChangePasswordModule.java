/*
 * Supplies the View it was built with, so the presenter factory receives the activity as its
 * ChangePasswordContract.View.
 */
package com.landetec.ui.settings;

import dagger.Module;
import dagger.Provides;

@Module
class ChangePasswordModule {

    private final ChangePasswordContract.View view;

    ChangePasswordModule(ChangePasswordContract.View view) {
        this.view = view;
    }

    @Provides
    ChangePasswordContract.View provideView(){
        return view;
    }

}
