/*
 * Dagger members injector for ProfileSettingsActivity: it holds providers for the ChromaApi and
 * the presenter. injectMembers fills the inherited ChromaApi field through
 * BaseActivity_MembersInjector, then assigns the presenter field from its provider.
 */
package com.landetec.ui.settings;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileSettingsActivity_MembersInjector implements MembersInjector<ProfileSettingsActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<ProfileSettingsPresenter> presenterProvider;

  public ProfileSettingsActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<ProfileSettingsPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileSettingsActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<ProfileSettingsPresenter> presenterProvider) {
    return new ProfileSettingsActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileSettingsActivity instance) {
    // A null target fails at once, before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
