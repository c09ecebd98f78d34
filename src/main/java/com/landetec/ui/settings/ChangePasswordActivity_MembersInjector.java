/*
 * Fills the injectable fields of a ChangePasswordActivity from two providers. Base-class members
 * go through BaseActivity_MembersInjector using the ChromaApi provider, then the presenter field
 * comes from the presenter provider. The component calls injectMembers from its inject method.
 */
package com.landetec.ui.settings;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChangePasswordActivity_MembersInjector implements MembersInjector<ChangePasswordActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<ChangePasswordPresenter> presenterProvider;

  public ChangePasswordActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ChangePasswordActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<ChangePasswordPresenter> presenterProvider) {
    return new ChangePasswordActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ChangePasswordActivity instance) {
    // Rejects null before anything is touched, so no provider is asked for an instance.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Takes a fresh get() on each call; with the presenter factory shown, that is a new presenter
    // per injection.
    instance.presenter = presenterProvider.get();
  }
}
