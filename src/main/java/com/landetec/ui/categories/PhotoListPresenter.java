/*
 * Loads figures page by page for one category and feeds them to the view. getFiguresForCategory
 * starts a background request unless one is already running or the last response said there are no
 * more pages. Responses come back on the main thread and update the offset and paging flag before
 * reaching the view. setFilters belongs before the first fetch, and unsubscribe disposes any
 * pending request.
 */
package com.landetec.ui.categories;

import com.landetec.core.BasePresenter;
import com.landetec.models.Category;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.repo.FiguresApiProvider;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class PhotoListPresenter extends BasePresenter {

  private String username;
  private Boolean isFollowingOnly;
  /**
   * Null until the first successful response. While it is null, a fetch shows the loading
   * indicator and is always allowed.
   */
  private Boolean hasMoreFigure;
  /**
   * Null for the first request. After that it holds the next offset from the last successful
   * response.
   */
  private Integer figuresOffset;

  private PhotoListContract.View view;
  private FiguresApiProvider figuresApiProvider;
  private Disposable disposable;

  PhotoListPresenter(PhotoListContract.View view,
      FiguresApiProvider figuresApiProvider) {
    this.view = view;
    this.figuresApiProvider = figuresApiProvider;
  }

  public void setFilters(String username, boolean isFollowingOnly) {
    this.username = username;
    this.isFollowingOnly = isFollowingOnly;
  }

  public void getFiguresForCategory(Category category) {
    if(isThereActiveRequest) return;
    if(hasMoreFigure == null) view.showLoading();
    if(hasMoreFigure == null || hasMoreFigure) {
      isThereActiveRequest = true;
      // A null category sends a null ID. The last argument is true when the category is null or
      // not a container; for example, a container category sends false.
      disposable = figuresApiProvider.getFiguresForCategory((category == null) ? null : category.getId(),
          username, isFollowingOnly, figuresOffset, (category == null || !category.isContainer()))
          .subscribeOn(Schedulers.io())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(this::onFiguresFetched, this::onFiguresFetchError);
    }
  }

  /**
   * Drops the page in flight, so its result never reaches a view that is gone.
   */
  public void unsubscribe() {
    if (disposable != null) disposable.dispose();
  }

  private void onFiguresFetchError(Throwable throwable) {
    // An error only clears the flag and hides loading. hasMoreFigure and figuresOffset stay as
    // they were, so the next scroll asks for the same page again.
    isThereActiveRequest = false;
    view.hideLoading();
  }

  private void onFiguresFetched(GetFiguresResponse response) {
    isThereActiveRequest = false;
    view.hideLoading();
    // The paging flag and offset are updated before the view gets the figures, so a fetch
    // triggered from the view already sees the next page.
    hasMoreFigure = response.getMeta().hasMore();
    figuresOffset = response.getMeta().getNextOffset();
    view.figuresFetched(response.getFigures());
  }
}
