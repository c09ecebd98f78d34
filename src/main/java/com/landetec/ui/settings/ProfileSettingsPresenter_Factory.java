package com.landetec.ui.settings;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

/**
 * Builds a ProfileSettingsPresenter for Dagger from the view and ChromaApi providers.
 */
public final class ProfileSettingsPresenter_Factory implements Factory<ProfileSettingsPresenter> {
  private final MembersInjector<ProfileSettingsPresenter> profileSettingsPresenterMembersInjector;

  private final Provider<ProfileSettingsContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public ProfileSettingsPresenter_Factory(
      MembersInjector<ProfileSettingsPresenter> profileSettingsPresenterMembersInjector,
      Provider<ProfileSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.profileSettingsPresenterMembersInjector = profileSettingsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  /**
   * Each call constructs a new presenter, asking both providers afresh. It then runs member
   * injection on that presenter before returning it.
   */
  @Override
  public ProfileSettingsPresenter get() {
    return MembersInjectors.injectMembers(
        profileSettingsPresenterMembersInjector,
        new ProfileSettingsPresenter(viewProvider.get(), chromaApiProvider.get()));
  }

  /**
   * Static entry point that only stores the three arguments in a new factory.
   */
  public static Factory<ProfileSettingsPresenter> create(
      MembersInjector<ProfileSettingsPresenter> profileSettingsPresenterMembersInjector,
      Provider<ProfileSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new ProfileSettingsPresenter_Factory(
        profileSettingsPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
