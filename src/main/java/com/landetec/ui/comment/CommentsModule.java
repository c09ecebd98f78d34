/*
 * Supplies the activity, as CommentsContract.View, to the comments dependency graph so dependents
 * can receive it.
 */
package com.landetec.ui.comment;

import dagger.Module;
import dagger.Provides;

@Module
class CommentsModule {

    private final CommentsContract.View view;

    CommentsModule(CommentsContract.View view) {
        this.view = view;
    }

    @Provides
    CommentsContract.View provideView() {
        return view;
    }
}
