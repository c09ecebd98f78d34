/*
 * Holds the screen instance given at construction and provides it wherever the view type is
 * requested.
 */
package com.landetec.ui.login;

import dagger.Module;
import dagger.Provides;

@Module
class InatLoginModule {

    private final InatLoginContract.View view;

    InatLoginModule(InatLoginContract.View view){
        this.view = view;
    }

    @Provides
    InatLoginContract.View provideView(){
        return view;
    }

}
