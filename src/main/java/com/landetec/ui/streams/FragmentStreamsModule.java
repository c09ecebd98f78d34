/*
 * Supplies the FragmentStreamsContract.View given to the constructor to anything that Dagger
 * builds from this module, such as the presenter.
 */
package com.landetec.ui.streams;

import dagger.Module;
import dagger.Provides;

/**
 * Fragment Streams view module (provides MvpView)
 */

@Module
public class FragmentStreamsModule {

    private final FragmentStreamsContract.View view;

    FragmentStreamsModule(FragmentStreamsContract.View view) {
        this.view = view;
    }

    @Provides
    FragmentStreamsContract.View provideView() {
        // Returns the same view instance every time.
        return view;
    }
}
