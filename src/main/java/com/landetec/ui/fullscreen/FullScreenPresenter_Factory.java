/*
 * Builds a new FullScreenPresenter on each get(). The view and the repository are resolved from
 * their providers at that moment and passed to the constructor, and the instance then goes through
 * the members injector. The component passes a no-op injector, so construction is the only setup.
 */
package com.landetec.ui.fullscreen;

import com.landetec.repo.FiguresRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

import javax.inject.Provider;

public final class FullScreenPresenter_Factory implements Factory<FullScreenPresenter> {
  private final MembersInjector<FullScreenPresenter> fullScreenPresenterMembersInjector;

  private final Provider<FullScreenContract.View> viewProvider;

  private final Provider<FiguresRepository> figuresRepositoryProvider;

  public FullScreenPresenter_Factory(
      MembersInjector<FullScreenPresenter> fullScreenPresenterMembersInjector,
      Provider<FullScreenContract.View> viewProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    this.fullScreenPresenterMembersInjector = fullScreenPresenterMembersInjector;
    this.viewProvider = viewProvider;
    this.figuresRepositoryProvider = figuresRepositoryProvider;
  }

  @Override
  public FullScreenPresenter get() {
    // injectMembers returns the presenter it was given after injecting it, so get() returns that
    // same new instance.
    return MembersInjectors.injectMembers(
        fullScreenPresenterMembersInjector,
        new FullScreenPresenter(viewProvider.get(), figuresRepositoryProvider.get()));
  }

  public static Factory<FullScreenPresenter> create(
      MembersInjector<FullScreenPresenter> fullScreenPresenterMembersInjector,
      Provider<FullScreenContract.View> viewProvider,
      Provider<FiguresRepository> figuresRepositoryProvider) {
    return new FullScreenPresenter_Factory(
        fullScreenPresenterMembersInjector, viewProvider, figuresRepositoryProvider);
  }
}
