/*
 * Declares LoginActivity as the one injection target, used in onCreatedAndBound.
 */
package com.landetec.ui.login;

interface LoginComponent {
    void inject(LoginActivity loginActivity);
}
