/*
 * Dagger module that supplies the view passed to its constructor as the one signup view within
 * `SignupScope`.
 */
package com.landetec.ui.signup;

import dagger.Module;
import dagger.Provides;

@Module
class SignupModule {
    private final SignupContract.View view;

    SignupModule(SignupContract.View view) {
        this.view = view;
    }

    @Provides
    @SignupScope
    SignupContract.View provideView() {
        return view;
    }
}
