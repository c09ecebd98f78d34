package com.landetec.ui.signup;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the view held by SignupModule; every get() calls the module again.
 */
public final class SignupModule_ProvideViewFactory implements Factory<SignupContract.View> {
  private final SignupModule module;

  public SignupModule_ProvideViewFactory(SignupModule module) {
    this.module = module;
  }

  @Override
  public SignupContract.View get() {
    // A null from the module throws NullPointerException here with this message.
    return Preconditions.checkNotNull(
        module.provideView(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SignupContract.View> create(SignupModule module) {
    return new SignupModule_ProvideViewFactory(module);
  }
}
