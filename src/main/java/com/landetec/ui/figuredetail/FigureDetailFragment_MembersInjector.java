/*
 * Assigns a FigureDetailFragment its presenter from a single provider. Unlike the activity
 * injector, it fills no base-class dependencies.
 */
package com.landetec.ui.figuredetail;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FigureDetailFragment_MembersInjector
    implements MembersInjector<FigureDetailFragment> {
  private final Provider<FigureDetailPresenter> presenterProvider;

  public FigureDetailFragment_MembersInjector(Provider<FigureDetailPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<FigureDetailFragment> create(
      Provider<FigureDetailPresenter> presenterProvider) {
    return new FigureDetailFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(FigureDetailFragment instance) {
    // A null fragment is rejected before the provider is asked for a presenter.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }
}
