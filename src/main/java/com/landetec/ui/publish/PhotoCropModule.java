/*
 * Supplies the PhotoCropContract.View, the activity passed in when the component is built, to the
 * presenter's constructor at activity scope.
 */
package com.landetec.ui.publish;

import com.landetec.core.ActivityScope;

import dagger.Module;
import dagger.Provides;

@Module
class PhotoCropModule {
    private final PhotoCropContract.View view;

    PhotoCropModule(final PhotoCropContract.View view) {
        this.view = view;
    }

    @Provides
    @ActivityScope
    PhotoCropContract.View provideView() {
        return view;
    }
}
