/*
 * Hands the LoginContract.View given at construction to the injection graph whenever one is
 * requested.
 */
package com.landetec.ui.login;

import dagger.Module;
import dagger.Provides;

@Module
class LoginModule {

    private final LoginContract.View _view;

    LoginModule(LoginContract.View view) {
        _view = view;
    }

    @Provides
    LoginContract.View provideView() {
        return _view;
    }

}
