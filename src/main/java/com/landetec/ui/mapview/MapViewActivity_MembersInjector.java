/*
 * Fills a MapViewActivity's injected fields: first the base activity's ChromaApi through the
 * shared base injector, then the map presenter from its provider. The map component calls
 * injectMembers on each inject.
 */
package com.landetec.ui.mapview;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MapViewActivity_MembersInjector implements MembersInjector<MapViewActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<MapViewPresenter> mapViewPresenterProvider;

  public MapViewActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider,
      Provider<MapViewPresenter> mapViewPresenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.mapViewPresenterProvider = mapViewPresenterProvider;
  }

  public static MembersInjector<MapViewActivity> create(
      Provider<ChromaApi> chromaApiProvider,
      Provider<MapViewPresenter> mapViewPresenterProvider) {
    return new MapViewActivity_MembersInjector(chromaApiProvider, mapViewPresenterProvider);
  }

  @Override
  public void injectMembers(MapViewActivity instance) {
    // A null activity is refused before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Each call takes a fresh presenter from the provider, which does not cache.
    instance.mapViewPresenter = mapViewPresenterProvider.get();
  }
}
