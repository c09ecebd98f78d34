/*
 * Component for the forgot-password screen, scoped to it. It takes the view from
 * ForgotPasswordModule and ChromaApi from AppComponent.
 */
package com.landetec.ui.login.forgotpassword;

import com.landetec.core.AppComponent;

import dagger.Component;

@ForgotPasswordScope
@Component(modules = {ForgotPasswordModule.class}, dependencies = {AppComponent.class})
public interface ForgotPasswordComponent {
    void inject(ForgotPasswordActivity activity);
}
