/*
 * Supplies the screen's view to the component. The activity passes itself in, so the presenter
 * talks back to that same instance.
 */
package com.landetec.ui.login.forgotpassword;

import dagger.Module;
import dagger.Provides;

@Module
class ForgotPasswordModule {

  private final ForgotPasswordContract.View view;

  ForgotPasswordModule(ForgotPasswordContract.View view) {
    this.view = view;
  }

  @Provides
  ForgotPasswordContract.View provideView() {
    return view;
  }
}
