/*
 * Declares the graph that injects ChangePasswordActivity, drawing on ChangePasswordModule and on
 * AppComponent.
 */
package com.landetec.ui.settings;

import com.landetec.core.AppComponent;

import dagger.Component;

@Component(modules = ChangePasswordModule.class, dependencies = AppComponent.class)
interface ChangePasswordComponent {

    void inject(ChangePasswordActivity activity);

}
