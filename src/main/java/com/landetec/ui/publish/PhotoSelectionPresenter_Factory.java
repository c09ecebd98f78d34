/*
 * Creates PhotoSelectionPresenter instances. get builds a new presenter from the view and
 * ChromaApi that the providers supply, then runs the members injector over it before returning it.
 * create is a static shortcut for the constructor and takes the same three arguments.
 */
package com.landetec.ui.publish;

import com.landetec.network.ChromaApi;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class PhotoSelectionPresenter_Factory
    implements Factory<PhotoSelectionPresenter> {
  private final MembersInjector<PhotoSelectionPresenter> photoSelectionPresenterMembersInjector;

  private final Provider<PhotoSelectionContract.View> viewProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public PhotoSelectionPresenter_Factory(
      MembersInjector<PhotoSelectionPresenter> photoSelectionPresenterMembersInjector,
      Provider<PhotoSelectionContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.photoSelectionPresenterMembersInjector = photoSelectionPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  @Override
  public PhotoSelectionPresenter get() {
    // MembersInjectors.injectMembers returns the same instance after injecting it, so each get
    // call yields a new, fully injected presenter.
    return MembersInjectors.injectMembers(
        photoSelectionPresenterMembersInjector,
        new PhotoSelectionPresenter(viewProvider.get(), chromaApiProvider.get()));
  }

  public static Factory<PhotoSelectionPresenter> create(
      MembersInjector<PhotoSelectionPresenter> photoSelectionPresenterMembersInjector,
      Provider<PhotoSelectionContract.View> viewProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new PhotoSelectionPresenter_Factory(
        photoSelectionPresenterMembersInjector, viewProvider, chromaApiProvider);
  }
}
