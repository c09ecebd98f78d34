/*
 * Makes the view passed to its constructor available to the graph wherever FullScreenContract.View
 * is needed, such as in the presenter.
 */
package com.landetec.ui.fullscreen;

import dagger.Module;
import dagger.Provides;

@Module
class FullScreenModule {

    private final FullScreenContract.View view;

    FullScreenModule(FullScreenContract.View view) {
        this.view = view;
    }

    @Provides
    FullScreenContract.View provideView() {
        return view;
    }

}
