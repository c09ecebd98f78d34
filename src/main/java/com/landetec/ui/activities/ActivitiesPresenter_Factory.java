/*
 * Creates ActivitiesPresenter instances for Dagger. Each get() reads a fresh view and ChromaApi
 * from the providers and builds a new presenter with them. It then runs the members injector on
 * that presenter so its injectable fields are set too. The static create builds the factory from
 * the same three dependencies, and get() calls each provider once per presenter.
 */
package com.landetec.ui.activities;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class ActivitiesPresenter_Factory implements Factory<ActivitiesPresenter> {
  private final MembersInjector<ActivitiesPresenter> activitiesPresenterMembersInjector;

  private final Provider<ActivitiesContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public ActivitiesPresenter_Factory(
      MembersInjector<ActivitiesPresenter> activitiesPresenterMembersInjector,
      Provider<ActivitiesContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.activitiesPresenterMembersInjector = activitiesPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public ActivitiesPresenter get() {
    // Member injection runs only after the constructor, so constructor-supplied fields are already
    // set when the injected fields are filled.
    return MembersInjectors.injectMembers(
        activitiesPresenterMembersInjector,
        new ActivitiesPresenter(viewProvider.get(), chromaApiProvider.get()));
  }

  public static Factory<ActivitiesPresenter> create(
      MembersInjector<ActivitiesPresenter> activitiesPresenterMembersInjector,
      Provider<ActivitiesContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new ActivitiesPresenter_Factory(
        activitiesPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
