/*
 * Dagger component for the login screen, needing an AppComponent and InatLoginModule to inject an
 * InatLoginActivity.
 */
package com.landetec.ui.login;

import com.landetec.core.AppComponent;

import dagger.Component;

@Component(
        dependencies = {AppComponent.class},
        modules = {InatLoginModule.class})
interface InatLoginComponent {
    void inject(InatLoginActivity inatLoginActivity);
}
