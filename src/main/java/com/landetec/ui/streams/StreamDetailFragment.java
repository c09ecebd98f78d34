/*
 * Shows the figures of one stream in a staggered grid with pull-to-refresh and endless scrolling,
 * and passes the stream detail and follow results up to the host activity. The stream id travels
 * in the arguments bundle. onCreatedAndBound injects the presenter, builds the grid, hooks follow
 * actions from the host and starts the first-page and detail requests. The presenter then calls
 * back through the View methods: a first or refreshed page replaces the adapter items and later
 * pages are appended. Detail and follow results reach the host through StreamDetailListener, which
 * onAttach requires the host to implement.
 */
package com.landetec.ui.streams;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.landetec.core.BaseFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.models.network.StreamDetail;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.homestream.PhotosAdapter;
import com.landetec.ui.search.SearchActivity;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;
import com.landetec.utils.adapter.StaggeredGridViewSpaceItemDecoration;

import java.util.List;

import javax.inject.Inject;

public class StreamDetailFragment extends BaseFragment implements PhotosAdapter.OnClickListener, StreamDetailContract.View {
    public static final String TAG = StreamDetailFragment.class.getSimpleName();
    private static final String ARGS_STREAM_ID = "stream_id";
    /**
     * Set by the cast in onAttach and null-checked before each use in the presenter callbacks.
     */
    private StreamDetailListener streamDetailListener;
    private String streamId;
    private PhotosAdapter photosAdapter;
    private StaggeredGridLayoutManager layoutManager;

    /**
     * The id goes into the arguments bundle rather than a field, so the framework restores it when
     * it recreates the fragment.
     */
    public static Fragment newInstance(String streamId) {
        final Fragment fragment = new StreamDetailFragment();
        final Bundle args = new Bundle();
        args.putString(ARGS_STREAM_ID, streamId);
        fragment.setArguments(args);

        return fragment;
    }

    @BindView(R.id.streamdetail_recyclerview)
    RecyclerView recyclerView;

    @BindView(R.id.streamdetail_swiperefreshlayout)
    SwipeRefreshLayout swipeRefreshLayout;

    @Inject
    StreamDetailPresenter presenter;

    /**
     * Both values come from resources when the views are bound, and setupRecyclerView reads them,
     * so binding must happen before that method runs.
     */
    int numOfPhotosInARow;
    int photoGridSpace;

    @Override
    public void onDestroyView() {
        // Disposing the detail and figures requests here keeps their callbacks from touching views
        // that no longer exist.
        super.onDestroyView();
        presenter.unsubscribe();
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_streamdetail;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection must come first, because every later step in this method uses the presenter.
        DaggerStreamDetailComponent.builder()
                .appComponent(getApp().getAppComponent())
                .streamDetailModule(new StreamDetailModule(this))
                .build().inject(this);

        // Without arguments, streamId stays null and is still passed to both requests.
        if (getArguments() != null) {
            streamId = getArguments().getString(ARGS_STREAM_ID);
        }

        setupRecyclerView();
        setMainActivityListener();

        // Show the spinner before the first load. loadStreamFigures turns it off when the first
        // page arrives, and onFailedToGetStreamFigures when a request fails.
        swipeRefreshLayout.setRefreshing(true);
        // A pull restarts from the first page, because getStreamFigures resets the presenter's
        // paging state.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.getStreamFigures(streamId));

        presenter.getStreamFigures(streamId);
        presenter.getStreamDetail(streamId);
    }

    private void setMainActivityListener() {
        // Only these two hosts get a follow listener, so under any other host follow actions never
        // reach the presenter.
        if (getActivity() instanceof HomeStreamActivity) {
            ((HomeStreamActivity) getActivity()).setListener(new StreamDetailFollowActionListener() {
                @Override
                public void followStream(String streamId) {
                    presenter.followAction(streamId, true);
                }

                @Override
                public void unfollowStream(String streamId) {
                    presenter.followAction(streamId, false);
                }
            });
        }
        else if (getActivity() instanceof SearchActivity) {
            ((SearchActivity) getActivity()).setListener(new StreamDetailFollowActionListener() {
                @Override
                public void followStream(String streamId) {
                    presenter.followAction(streamId, true);
                }

                @Override
                public void unfollowStream(String streamId) {
                    presenter.followAction(streamId, false);
                }
            });
        }
    }

    private void setupRecyclerView() {
        photosAdapter = new PhotosAdapter(this, true);
        recyclerView.setAdapter(photosAdapter);
        layoutManager = new StaggeredGridLayoutManager(numOfPhotosInARow, StaggeredGridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new StaggeredGridViewSpaceItemDecoration(photoGridSpace, false, numOfPhotosInARow));
        // The pagination listener may call onScrolledEnd repeatedly near the end of the list. The
        // presenter skips each call while a request is running or once no more pages exist.
        recyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, this::onScrolledEnd));
    }

    public void onScrolledEnd() {
        presenter.getMoreStreamFigures(streamId);
    }

    @Override
    public void loadStreamFigures(GetFiguresResponse response) {
        Point screenSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(screenSize);
        // The item width assumes two columns with three gaps. On a 1080 px wide screen with a 16
        // px gap, the width is (1080 - 48) / 2 = 516 px.
        photosAdapter.setWidth((screenSize.x - photoGridSpace * 3) / 2);

        photosAdapter.setItems(response.getFigures());
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void onFailedToGetStreamFigures() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void loadMoreStreamFigures(GetFiguresResponse response) {
        // Appends the new page without touching the spinner, which only first-page loads and
        // failures turn off.
        photosAdapter.addItems(response.getFigures());
    }

    @Override
    public void onStreamDetailFetched(StreamDetail stream) {
        // A null detail or a missing host listener drops the result without any notice.
        if (stream != null && streamDetailListener != null) {
            streamDetailListener.onStreamDetailFetched(stream);
        }
    }

    @Override
    public void onFollowActionSuccesful(boolean follow) {
        if (streamDetailListener != null) {
            streamDetailListener.onFollowActionDone(follow);
        }
    }

    @Override
    public void onFigureClicked(List<Figure> figures, Figure figure) {
        // Clicks that arrive while the fragment is detached are ignored. The whole list goes into
        // FigureUtils, and only the clicked figure is passed to newIntent. 1001 is the request
        // code for the result.
        if (getContext() != null) {
            FigureUtils.setFigureList(figures);
            Intent intent = FigureDetailActivity.newIntent(getContext(), figure, false, false);
            startActivityForResult(intent, 1001);
        }
    }

    @Override
    public void onCategoryClicked(Figure figure) {
        if (getContext() != null) {
            // Only the figure's category id is passed on; the other arguments are null or false.
            startActivity(CategoryBrowsingActivity.newIntent(getContext(), null, null, false, figure.getCategoryId()));
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host that does not implement StreamDetailListener fails at once, with a message naming
        // the context.
        try {
            streamDetailListener = (StreamDetailListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString()
                    + " must implement related Listener");
        }
    }

    /**
     * Implemented by the host activity. It receives the fetched stream detail and, after a
     * successful request, the follow flag that was sent.
     */
    public interface StreamDetailListener {
        void onStreamDetailFetched(StreamDetail stream);

        void onFollowActionDone(boolean isFollowed);
    }
}
