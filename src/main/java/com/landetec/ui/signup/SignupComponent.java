/*
 * Dagger component under `SignupScope` that injects `SignupActivity`, combining `SignupModule`
 * with what `AppComponent` exposes.
 */
package com.landetec.ui.signup;

import com.landetec.core.AppComponent;

import dagger.Component;

@SignupScope
@Component(dependencies = AppComponent.class, modules = SignupModule.class)
public interface SignupComponent {
    void inject(SignupActivity activity);
}
