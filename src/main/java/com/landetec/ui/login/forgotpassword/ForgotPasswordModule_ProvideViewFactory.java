package com.landetec.ui.login.forgotpassword;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by ForgotPasswordModule; every get() calls the module again.
 */
public final class ForgotPasswordModule_ProvideViewFactory implements Factory<ForgotPasswordContract.View> {
  private final ForgotPasswordModule module;

  public ForgotPasswordModule_ProvideViewFactory(ForgotPasswordModule module) {
    this.module = module;
  }

  @Override
  public ForgotPasswordContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ForgotPasswordContract.View> create(ForgotPasswordModule module) {
    return new ForgotPasswordModule_ProvideViewFactory(module);
  }
}
