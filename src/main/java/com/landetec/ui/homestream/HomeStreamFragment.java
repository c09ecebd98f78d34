/*
 * Shows a paginated staggered grid of figures with pull-to-refresh, driving HomeStreamPresenter
 * and receiving its results through the contract callbacks. After the base class binds the views,
 * the fragment injects its presenter, sets up adapter and grid, and starts the first load with the
 * spinner showing. Reaching the end of the scroll asks for the next page, a swipe or a
 * published-figure event reloads from the start, and a figure removed on the detail screen is
 * dropped from the adapter.
 */
package com.landetec.ui.homestream;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.landetec.core.BaseFragment;
import com.landetec.events.FigurePublishedEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.followingstream.FollowingStreamFragment;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;
import com.landetec.utils.adapter.StaggeredGridViewSpaceItemDecoration;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HomeStreamFragment extends BaseFragment implements
        HomeStreamContract.View, PhotosAdapter.OnClickListener {

    public static final String TAG = HomeStreamFragment.class.getSimpleName();

    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView photosRecyclerView;

    int photoGridSpace;
    int numOfPhotosInARow;

    /**
     * Assigned by injection in onCreatedAndBound; null until then, which onFigurePublishedEvent
     * checks for.
     */
    HomeStreamPresenter presenter;

    private PhotosAdapter photosAdapter;
    private StaggeredGridLayoutManager layoutManager;

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Inject ourselves
        DaggerHomeStreamComponent.builder()
                .appComponent(getApp().getAppComponent())
                .homeStreamModule(new HomeStreamModule(this))
                .build()
                .inject(this);

        // Adapter and layout manager must exist before any result arrives, since setPhotos,
        // addPhotos and scrollToTop use them.
        setupRecyclerView();
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadFigures());
        // The spinner is switched on by hand for the first load; setPhotos or onFailedToGetPhotos
        // switch it off.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadFigures();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Registration happens before the view is bound, so a sticky publish event can be
        // delivered while presenter is still null.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onFigurePublishedEvent(FigurePublishedEvent event) {
      // Removing the sticky event keeps it from being delivered again on the next registration and
      // causing another reload.
      EventBus.getDefault().removeStickyEvent(event);
      // Before injection the initial load in onCreatedAndBound covers this publish.
      if (presenter != null) {
        presenter.loadFigures();
      }
    }

    private void setupRecyclerView() {
        photosAdapter = new PhotosAdapter(this, true);
        photosRecyclerView.setAdapter(photosAdapter);
        layoutManager = new StaggeredGridLayoutManager(numOfPhotosInARow, StaggeredGridLayoutManager.VERTICAL);
        photosRecyclerView.setLayoutManager(layoutManager);
        photosRecyclerView.addItemDecoration(new StaggeredGridViewSpaceItemDecoration(photoGridSpace, false, numOfPhotosInARow));
        // Repeated end-of-scroll calls are harmless, because the presenter ignores them while a
        // request is running or once no more pages remain.
        photosRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, () -> onScrolledEnd()));
    }

    private void onScrolledEnd() {
        presenter.loadMoreFigures();
    }

    @Override
    public void setPhotos(List<Figure> photos) {
        Point size = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(size);
        // Cell width is the screen width minus three gaps, halved: a 1080 px screen with a 16 px
        // gap gives (1080 - 48) / 2 = 516. It is set before setItems so holders created for the
        // new items pick it up.
        photosAdapter.setWidth((size.x - photoGridSpace * 3)/2);
        photosAdapter.setItems(photos);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addPhotos(List<Figure> photos) {
        photosAdapter.addItems(photos);
    }

    @Override
    public void onFailedToGetPhotos() {
        // Items already shown stay; only the spinner stops.
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFigureClicked(List<Figure> figures, Figure figure) {
        FigureUtils.setFigureList(figures);
        if (getActivity() != null) {
            // The request is started on the host activity, so onActivityResult below sees code
            // 1001 only if the activity passes the result on to this fragment.
            getActivity().startActivityForResult(FigureDetailActivity.newIntent(getContext(), figure, false, false), 1001);
        }
    }

    @Override
    public void onCategoryClicked(Figure mainFigure) {
        if (getContext() != null) {
            startActivity(CategoryBrowsingActivity.newIntent(getContext(), null, null, false, mainFigure.getCategoryId()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            // On RESULT_OK the intent is expected to carry the id; an id not in the adapter
            // removes nothing.
            String figureId = data.getStringExtra("figure_id");
            photosAdapter.removeFigure(figureId);
        }

    }

    public void scrollToTop() {
        layoutManager.smoothScrollToPosition(photosRecyclerView, null, 0);
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_home_stream;
    }
}
