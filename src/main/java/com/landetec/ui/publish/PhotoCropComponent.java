/*
 * Dagger component that injects PhotoCropActivity at activity scope. It takes the view from
 * PhotoCropModule and other bindings, such as the Context, from AppComponent.
 */
package com.landetec.ui.publish;

import com.landetec.core.ActivityScope;
import com.landetec.core.AppComponent;

import dagger.Component;

@Component(modules = PhotoCropModule.class, dependencies = AppComponent.class)
@ActivityScope
interface PhotoCropComponent {
    void inject(PhotoCropActivity activity);
}
