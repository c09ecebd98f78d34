package com.landetec.ui.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by LoginModule; every get() calls the module again.
 */
public final class LoginModule_ProvideViewFactory implements Factory<LoginContract.View> {
  private final LoginModule module;

  public LoginModule_ProvideViewFactory(LoginModule module) {
    this.module = module;
  }

  @Override
  public LoginContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LoginContract.View> create(LoginModule module) {
    return new LoginModule_ProvideViewFactory(module);
  }
}
