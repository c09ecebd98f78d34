/*
 * Builds PublishInfoFieldsPresenter instances for dependency injection: get constructs a new
 * presenter from the current view, ChromaApi and ChromaApiV2 providers, then runs the members
 * injector over it before returning it. create is a static shortcut to the constructor and takes
 * the same four arguments.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PublishInfoFieldsPresenter_Factory implements Factory<PublishInfoFieldsPresenter> {
  /**
   * Applied to each newly built presenter after construction, so its injected members are set
   * before the caller receives it.
   */
  private final MembersInjector<PublishInfoFieldsPresenter>
      publishInfoFieldsPresenterMembersInjector;

  private final Provider<PublishInfoFieldsContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<ChromaApiV2> chromaApiV2Provider;

  public PublishInfoFieldsPresenter_Factory(
      MembersInjector<PublishInfoFieldsPresenter> publishInfoFieldsPresenterMembersInjector,
      Provider<PublishInfoFieldsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    this.publishInfoFieldsPresenterMembersInjector = publishInfoFieldsPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
    this.chromaApiV2Provider = chromaApiV2Provider;
  }

  @Override
  public PublishInfoFieldsPresenter get() {
    // Every call builds a fresh presenter, and the providers are asked for their values on each
    // call rather than once at construction.
    return MembersInjectors.injectMembers(
        publishInfoFieldsPresenterMembersInjector,
        new PublishInfoFieldsPresenter(
            this.viewProvider.get(), this.chromaApiProvider.get(), this.chromaApiV2Provider.get()));
  }

  public static Factory<PublishInfoFieldsPresenter> create(
      MembersInjector<PublishInfoFieldsPresenter> publishInfoFieldsPresenterMembersInjector,
      Provider<PublishInfoFieldsContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider,
      Provider<ChromaApiV2> chromaApiV2Provider) {
    return new PublishInfoFieldsPresenter_Factory(
        publishInfoFieldsPresenterMembersInjector,
        viewProvider,
        chromaApiProvider,
        chromaApiV2Provider);
  }
}
