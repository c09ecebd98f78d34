/*
 * Declares the injection graph for the full-screen activity and fragment, built from
 * FullScreenModule plus the objects AppComponent exposes.
 */
package com.landetec.ui.fullscreen;

import com.landetec.core.AppComponent;

import dagger.Component;

@Component(modules = FullScreenModule.class, dependencies = {AppComponent.class})
interface FullScreenComponent {
    void inject(FullScreenActivity fullScreenActivity);
    void inject(FullScreenFragment fullScreenFragment);
}
