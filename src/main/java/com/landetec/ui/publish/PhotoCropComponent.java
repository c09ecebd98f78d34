package com.landetec.ui.publish;

import com.landetec.di.ActivityScope;
import com.landetec.di.AppComponent;

import dagger.Component;

/**
 * Combines PhotoCropModule with the app component, scoped to the activity.
 */
@Component(modules = PhotoCropModule.class, dependencies = AppComponent.class)
@ActivityScope
interface PhotoCropComponent {
    void inject(PhotoCropActivity activity);
}
