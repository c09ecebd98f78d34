/*
 * Shows a paged, staggered grid of figures for a category and opens the detail or category screen
 * on a tap. newInstance stores the category, username filter, following-only flag and flow in the
 * arguments. onCreatedAndBound injects the presenter, reads those arguments, sets up the grid and
 * requests the first page. The presenter answers through figuresFetched, showLoading and
 * hideLoading. Scrolling to the end asks for the next page of the same category, and onDestroyView
 * disposes the request in flight.
 */
package com.landetec.ui.categories;

import android.graphics.Point;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.ContentLoadingProgressBar;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.homestream.PhotosAdapter;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;
import com.landetec.utils.adapter.StaggeredGridViewSpaceItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class PhotoListFragment extends BaseFragment implements PhotoListContract.View {

  public final static String TAG = PhotoListFragment.class.getSimpleName();

  @BindView(R.id.photolist_layout_root) CoordinatorLayout rootLayout;
  @BindView(R.id.photolist_recyclerview) RecyclerView photosRecyclerView;
  @BindView(R.id.photolist_loadingprogressbar) ContentLoadingProgressBar contentLoadingProgressBar;

  @Inject PhotoListPresenter photoListPresenter;

  /**
   * Grid gap in whole pixels, set by PhotoListFragment_ViewBinding from the photo_grid_space
   * dimension. setFigureWidth subtracts it from the screen width.
   */
  int photoGridSpace;

  private PhotosAdapter photosAdapter;
  private Category category;

  /**
   * The argument keys written here must match the ones read in onCreatedAndBound. The category may
   * be null, which the presenter turns into a null category ID.
   */
  public static PhotoListFragment newInstance(Category category, String username,
      boolean isFollowingOnly, int flow) {
    Bundle args = new Bundle();
    args.putParcelable("category", category);
    args.putString("username", username);
    args.putBoolean("is_following_only", isFollowingOnly);
    args.putInt("flow", flow);

    PhotoListFragment fragment = new PhotoListFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override protected void onCreatedAndBound(
      @Nullable Bundle savedInstanceState) {

    // Injection must come first, because the steps below call photoListPresenter, which stays null
    // until inject sets it.
    DaggerPhotoListComponent.builder()
        .appComponent(getApp().getAppComponent())
        .photoListModule(new PhotoListModule(this))
        .build()
        .inject(this);

    Bundle bundle = getArguments();
    category = bundle.getParcelable("category");
    String username = bundle.getString("username");
    boolean isFollowingOnly = bundle.getBoolean("is_following_only");
    // -1 is also what a fragment without a flow argument gets. -1 picks the grey background and
    // any other value the dark one.
    int flow = bundle.getInt("flow", -1);

    // Set background color
    if(flow == -1) {
      rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_grey));
    } else {
      rootLayout.setBackgroundColor(ContextCompat.getColor(getContext(), R.color.background_dark));
    }

    // Created only when the field is still null, so a recreated view reuses the adapter this
    // fragment instance already holds.
    if (photosAdapter == null) photosAdapter = new PhotosAdapter(photosAdapterListener, false);

    photosAdapter.setRadiusCorner(false);

    StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(
        getResources().getInteger(R.integer.num_of_category_grid_photos_in_a_row), StaggeredGridLayoutManager.VERTICAL);

    photosRecyclerView.setLayoutManager(layoutManager);
    // Uses the same column-count resource as the layout manager, so the gaps line up with the
    // columns.
    photosRecyclerView.addItemDecoration(new StaggeredGridViewSpaceItemDecoration(
                                             (int) getResources().getDimension(R.dimen.photo_grid_space), false,
                                             getResources().getInteger(R.integer.num_of_category_grid_photos_in_a_row)));
    // The listener calls onScrolledEnd at the end of the grid. The presenter ignores the call
    // while a request runs or once no more pages remain.
    photosRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, () -> onScrolledEnd()));
    photosRecyclerView.setAdapter(photosAdapter);

    // Filters go in before the first fetch, because the presenter reads username and the
    // following-only flag each time it builds a request.
    photoListPresenter.setFilters(username, isFollowingOnly);
    photoListPresenter.getFiguresForCategory(category);

  }

  @Override public void onDestroyView() {
    super.onDestroyView();
    // Tied to the view's lifetime rather than the fragment's, because the presenter's callbacks
    // touch the bound views.
    photoListPresenter.unsubscribe();
  }

  @Override protected int getRootLayoutId() {
    return R.layout.fragment_photo_list;
  }

  // PRIVATE HELPERS
  private void onScrolledEnd() {
    // Passes the same category again. The presenter keeps the next offset itself, so each call
    // moves one page on.
    photoListPresenter.getFiguresForCategory(category);
  }

  private void setFigureWidth() {
    Point screenDimensions = new Point();
    // Measures the whole display, so the cell width follows the screen width, not the
    // RecyclerView's width.
    getActivity().getWindowManager().getDefaultDisplay().getSize(screenDimensions);
    // Three columns separated by two grid gaps
    int width = (screenDimensions.x - (photoGridSpace * 2)) / 3;
    // Example: a 1080 px screen with a 12 px gap gives (1080 - 24) / 3 = 352, and the adapter is
    // given 353.
    photosAdapter.setWidth(width+1);
  }

  PhotosAdapter.OnClickListener photosAdapterListener = new PhotosAdapter.OnClickListener() {
    @Override public void onFigureClicked(List<Figure> figures, Figure figure) {
      // Hands the full list to FigureUtils, then opens the detail screen for the tapped figure.
      FigureUtils.setFigureList(figures);
      startActivity(FigureDetailActivity.newIntent(getContext(), figure, false, false));
    }

    @Override
    public void onCategoryClicked(Figure figure) {
      // Opens category browsing with only the figure's category ID. The other arguments are null
      // or false.
      startActivity(CategoryBrowsingActivity.newIntent(getContext(), null, null, false, figure.getCategoryId()));
    }

  };

  // MVP
  @Override public void figuresFetched(
      List<Figure> figures) {
    // Width is recomputed before each page is added, so new cells use the current screen size.
    setFigureWidth();
    photosAdapter.addItems(figures);
  }

  @Override public void showLoading() {
    // The grid is hidden while the progress bar shows. The presenter calls this only before the
    // first page.
    photosRecyclerView.setVisibility(View.GONE);
    contentLoadingProgressBar.show();
  }

  @Override public void hideLoading() {
    // Reverses showLoading. It runs after every response, success or error.
    photosRecyclerView.setVisibility(View.VISIBLE);
    contentLoadingProgressBar.hide();
  }
}
