/*
 * Fills a ProfileActivity's injected fields from two Providers. injectMembers rejects a null
 * instance, hands the ChromaApi field to the BaseActivity injector, and then writes the
 * package-private presenter field directly with a fresh provider get. Nothing is cached, so each
 * injection takes whatever the presenter provider returns at that moment.
 */
package com.landetec.ui.profile;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProfileActivity_MembersInjector implements MembersInjector<ProfileActivity> {
  private final Provider<ChromaApi> chromaApiProvider;
  private final Provider<ProfilePresenter> presenterProvider;

  public ProfileActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<ProfilePresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ProfileActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<ProfilePresenter> presenterProvider) {
    return new ProfileActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(ProfileActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
