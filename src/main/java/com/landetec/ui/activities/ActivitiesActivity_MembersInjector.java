/*
 * Fills the injected fields of an ActivitiesActivity. The ChromaApi field is handed to the base
 * activity's injector, and activitiesPresenter is set from its own provider. The providers are
 * stored once, and get() is called again on every injectMembers call. A null instance is rejected
 * with a NullPointerException before any field is touched.
 */
package com.landetec.ui.activities;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ActivitiesActivity_MembersInjector implements MembersInjector<ActivitiesActivity> {
  private final Provider<ChromaApi> chromaApiProvider;
  private final Provider<ActivitiesPresenter> activitiesPresenterProvider;

  public ActivitiesActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<ActivitiesPresenter> activitiesPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.activitiesPresenterProvider = activitiesPresenterProvider;
  }

  public static MembersInjector<ActivitiesActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<ActivitiesPresenter> activitiesPresenterProvider) {
    return new ActivitiesActivity_MembersInjector(chromaApiProvider, activitiesPresenterProvider);
  }

  @Override
  public void injectMembers(ActivitiesActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Base-class fields are filled before this class's own presenter field.
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.activitiesPresenter = activitiesPresenterProvider.get();
  }
}
