/*
 * Builds FigureDetailPresenter objects for injection: each get() takes a view, a figures
 * repository and a ChromaApi from its providers and passes them to the presenter's constructor. It
 * then runs the members injector over the new object and returns it. create is a static shortcut
 * to the constructor, so callers wire the same four providers either way.
 */
package com.landetec.ui.figuredetail;

import com.landetec.network.ChromaApi;
import com.landetec.repo.FiguresRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class FigureDetailPresenter_Factory implements Factory<FigureDetailPresenter> {
  private final MembersInjector<FigureDetailPresenter> figureDetailPresenterMembersInjector;

  private final Provider<FigureDetailContract.View> viewProvider;

  private final Provider<FiguresRepository> figuresRepositoryProvider;

  private final Provider<ChromaApi> chromaApiProvider;

  public FigureDetailPresenter_Factory(
      MembersInjector<FigureDetailPresenter> figureDetailPresenterMembersInjector,
      Provider<FigureDetailContract.View> viewProvider,
      Provider<FiguresRepository> figuresRepositoryProvider,
      Provider<ChromaApi> chromaApiProvider) {
    this.figureDetailPresenterMembersInjector = figureDetailPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.figuresRepositoryProvider = figuresRepositoryProvider;
    this.chromaApiProvider = chromaApiProvider;
  }

  // The three providers are read on every call, in parameter order. Member injection runs only
  // after construction, so injected fields are not set yet while the constructor runs.
  @Override
  public FigureDetailPresenter get() {
    return MembersInjectors.injectMembers(
        figureDetailPresenterMembersInjector,
        new FigureDetailPresenter(
            viewProvider.get(), figuresRepositoryProvider.get(), chromaApiProvider.get()));
  }

  public static Factory<FigureDetailPresenter> create(
      MembersInjector<FigureDetailPresenter> figureDetailPresenterMembersInjector,
      Provider<FigureDetailContract.View> viewProvider,
      Provider<FiguresRepository> figuresRepositoryProvider,
      Provider<ChromaApi> chromaApiProvider) {
    return new FigureDetailPresenter_Factory(
        figureDetailPresenterMembersInjector,
        viewProvider,
        figuresRepositoryProvider,
        chromaApiProvider);
  }
}
