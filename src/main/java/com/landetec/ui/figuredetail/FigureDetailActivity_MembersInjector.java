/*
 * Fills a FigureDetailActivity's presenter and its ChromaApi dependency from two providers. The
 * ChromaApi field is handed to BaseActivity_MembersInjector, which keeps base-class injection in
 * one place. The presenter is then taken from its own provider.
 */
package com.landetec.ui.figuredetail;

import com.landetec.core.BaseActivity_MembersInjector;
import com.landetec.network.ChromaApi;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FigureDetailActivity_MembersInjector
    implements MembersInjector<FigureDetailActivity> {
  private final Provider<ChromaApi> chromaApiProvider;

  private final Provider<FigureDetailPresenter> presenterProvider;

  public FigureDetailActivity_MembersInjector(
      Provider<ChromaApi> chromaApiProvider, Provider<FigureDetailPresenter> presenterProvider) {
    this.chromaApiProvider = chromaApiProvider;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FigureDetailActivity> create(
      Provider<ChromaApi> chromaApiProvider, Provider<FigureDetailPresenter> presenterProvider) {
    return new FigureDetailActivity_MembersInjector(chromaApiProvider, presenterProvider);
  }

  @Override
  public void injectMembers(FigureDetailActivity instance) {
    // A null instance fails fast with a NullPointerException before either provider is consulted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    BaseActivity_MembersInjector.injectChromaApi(instance, chromaApiProvider);
    instance.presenter = presenterProvider.get();
  }
}
