/*
 * Hands the fragment given at construction to the graph as the view that the presenter's
 * constructor needs.
 */
package com.landetec.ui.streams;

import dagger.Module;
import dagger.Provides;

@Module
public class StreamDetailModule {
    private final StreamDetailContract.View view;

    StreamDetailModule(StreamDetailContract.View view) {
        this.view = view;
    }

    @Provides
    StreamDetailContract.View provideView() {
        return view;
    }

}
