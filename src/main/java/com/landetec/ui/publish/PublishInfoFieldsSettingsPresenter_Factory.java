/*
 * Builds PublishInfoFieldsSettingsPresenter instances for Dagger. Each get call asks the providers
 * for a view and a ChromaApi, constructs a new presenter, then runs the members injector on it
 * before returning it. create is a static shortcut to the constructor with the same three
 * arguments.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishInfoFieldsSettingsPresenter_Factory implements Factory<PublishInfoFieldsSettingsPresenter> {
  private final MembersInjector<PublishInfoFieldsSettingsPresenter> publishInfoFieldsSettingsPresenterMembersInjector;

  private final Provider<PublishInfoFieldsSettingsContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public PublishInfoFieldsSettingsPresenter_Factory(
      MembersInjector<PublishInfoFieldsSettingsPresenter> publishInfoFieldsSettingsPresenterMembersInjector,
      Provider<PublishInfoFieldsSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.publishInfoFieldsSettingsPresenterMembersInjector = publishInfoFieldsSettingsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public PublishInfoFieldsSettingsPresenter get() {
    // Nothing is cached here, so two get calls produce two presenters; whether they share a view
    // or API instance depends on the providers. Members injection runs after construction, so
    // injected fields are not yet set inside the presenter's constructor.
    return MembersInjectors.injectMembers(
        publishInfoFieldsSettingsPresenterMembersInjector,
        new PublishInfoFieldsSettingsPresenter(viewProvider.get(), chromaApiProvider.get()));
  }

  public static Factory<PublishInfoFieldsSettingsPresenter> create(
      MembersInjector<PublishInfoFieldsSettingsPresenter> publishInfoFieldsSettingsPresenterMembersInjector,
      Provider<PublishInfoFieldsSettingsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new PublishInfoFieldsSettingsPresenter_Factory(
        publishInfoFieldsSettingsPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
