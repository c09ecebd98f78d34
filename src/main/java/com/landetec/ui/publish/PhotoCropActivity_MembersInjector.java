/*
 * Fills the injected fields of a PhotoCropActivity from two providers: the ChromaApi field through
 * BaseActivity_MembersInjector, then the presenter field directly.
 */
package com.landetec.ui.publish;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PhotoCropActivity_MembersInjector implements MembersInjector<PhotoCropActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<PhotoCropPresenter> presenterProvider;

  public PhotoCropActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<PhotoCropPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PhotoCropActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<PhotoCropPresenter> presenterProvider) {
    return new PhotoCropActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(PhotoCropActivity instance) {
    // A null activity is rejected with NullPointerException before any field is set.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    // Each injection calls get() on presenterProvider; whether that returns a new presenter
    // depends on the provider.
    instance.presenter = presenterProvider.get();
  }
}
