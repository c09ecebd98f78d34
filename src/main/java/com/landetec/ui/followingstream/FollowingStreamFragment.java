/*
 * Shows the authenticated user's following feed and follow recommendations in a vertical list,
 * reloaded by pull-to-refresh and by follow, unfollow and publish events, and extended when the
 * list is scrolled to its end. onCreatedAndBound injects the presenter, builds the adapter and
 * starts the first load. The presenter answers through the View methods, which fill the adapter
 * and stop the refresh spinner. Adapter callbacks either open other screens or go back to the
 * presenter, while EventBus and a local broadcast keep likes, comments and the authenticated user
 * current.
 */
package com.landetec.ui.followingstream;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Toast;

import com.landetec.core.BaseFragment;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.events.CommentDeletedEvent;
import com.landetec.events.CommentEvent;
import com.landetec.events.FigurePublishedEvent;
import com.landetec.events.LikeEvent;
import com.landetec.events.UserFollowedEvent;
import com.landetec.events.UserUnfollowedEvent;
import com.landetec.events.UserUpdatedEvent;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.comment.CommentsActivity;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.likes.LikesActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.ui.publish.PhotoSelectionActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PrismUtils;
import com.landetec.utils.ShareFigureUtils;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FollowingStreamFragment extends BaseFragment implements FollowingPhotosAdapter.FollowingPhotosAdapterListener, FollowingStreamContract.View {
    public static final String TAG = FollowingStreamFragment.class.getSimpleName();

    /**
     * Set by the members injector during onCreatedAndBound and null before that.
     */
    FollowingStreamPresenter presenter;

    /**
     * Assigned from the layout by the view binding class and cleared again on unbind.
     */
    SwipeRefreshLayout swipeRefreshLayout;
    RecyclerView followingPhotosRecyclerView;
    private LinearLayoutManager layoutManager;
    private FollowingPhotosAdapter followingPhotosAdapter;
    /**
     * Read once at creation and used for every stream load, whereas the adapter and the like check
     * read AuthManager afresh.
     */
    private User authenticatedUser;
    /**
     * Refreshes only the adapter's copy of the authenticated user when an auth_user_action
     * broadcast arrives. authenticatedUser keeps its old value, so loads still use the id read at
     * creation.
     */
    private BroadcastReceiver broadcastReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if ("auth_user_action".equals(intent.getAction())) {
                followingPhotosAdapter.setAuthenticatedUser(AuthManager.getAuthenticatedUser(getContext()));
            }
        }
    };

    @Override
    protected int getRootLayoutId() {
        return R.layout.fragment_following_stream;
    }

    @Override
    protected void onCreatedAndBound(Bundle presentationBundle) {
        // Injection must come first because the refresh listener and the initial load below both
        // call presenter.
        DaggerFollowingStreamComponent.builder()
                .appComponent(getApp().getAppComponent())
                .followingStreamModule(new FollowingStreamModule(this))
                .build().inject(this);

        authenticatedUser = AuthManager.getAuthenticatedUser(getContext());
        layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        followingPhotosRecyclerView.setLayoutManager(layoutManager);
        followingPhotosAdapter = new FollowingPhotosAdapter(this, AuthManager.getAuthenticatedUser(getContext()));
        followingPhotosRecyclerView.setAdapter(followingPhotosAdapter);
        followingPhotosRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, () -> onScrolledEnd()));
        // Pull-to-refresh reloads the first page instead of appending to the list.
        swipeRefreshLayout.setOnRefreshListener(() -> presenter.loadFollowingStream(authenticatedUser.getId()));
        // The spinner is shown before the first load and stays up until setFollowingStream
        // receives figures, setRecommendedUsers runs, or the load fails.
        swipeRefreshLayout.setRefreshing(true);
        presenter.loadFollowingStream(authenticatedUser.getId());
        // Registered once the presenter, user and adapter are set, and kept until onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserFollowedEvent(UserFollowedEvent userFollowedEvent) {
        // A sticky event is removed once handled, so a later registration does not replay the same
        // follow and trigger another reload.
        EventBus.getDefault().removeStickyEvent(userFollowedEvent);
        presenter.loadFollowingStream(authenticatedUser.getId());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserUnfollowedEvent(UserUnfollowedEvent userUnfollowedEvent) {
        EventBus.getDefault().removeStickyEvent(userUnfollowedEvent);
        presenter.loadFollowingStream(authenticatedUser.getId());
    }

    /**
     * Non-sticky events arrive only while registered, on the posting thread by EventBus default.
     * Each one updates the adapter for the given figure id instead of reloading the stream.
     */
    @Subscribe
    public void onCommentEvent(CommentEvent commentEvent) {
        followingPhotosAdapter.commentedToPhoto(commentEvent.getFigureId());
    }

    @Subscribe
    public void onCommentDeletedEvent(CommentDeletedEvent commentDeletedEvent) {
        // A deleted comment goes through the same adapter call as a new comment.
        followingPhotosAdapter.commentedToPhoto(commentDeletedEvent.getFigureId());
    }

    @Subscribe
    public void onLikeEvent(LikeEvent likeEvent) {
        followingPhotosAdapter.likeActionToPhoto(likeEvent.getFigureId());
    }

    @Subscribe
    public void onUserUpdatedEvent(UserUpdatedEvent userUpdateEvent) {
        followingPhotosAdapter.updateAuthUser(getContext());
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onFigurePublishedEvent(FigurePublishedEvent figurePublishedEvent) {
        EventBus.getDefault().removeStickyEvent(figurePublishedEvent);
        presenter.loadFollowingStream(authenticatedUser.getId());
    }

    /**
     * Called when the scroll listener signals the end of the list; it asks for the next page for
     * the same user id.
     */
    private void onScrolledEnd() {
        presenter.loadFollowingStreamMore(authenticatedUser.getId());
    }

    @Override
    public void setFollowingStream(List<Figure> figures) {
        // The adapter gets the current display width in pixels before the figures are set.
        Point pointSize = new Point();
        getActivity().getWindowManager().getDefaultDisplay().getSize(pointSize);
        followingPhotosAdapter.setWidth(pointSize.x);
        followingPhotosAdapter.setPhotos(figures);
        // An empty result leaves the spinner running; setRecommendedUsers or onFailedToGetStream
        // stops it instead.
        if (figures.size() != 0) {
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    @Override
    public void addFollowingStream(List<Figure> figures) {
        followingPhotosAdapter.addPhotos(figures);
    }

    @Override
    public void onFailedToGetStream() {
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void setRecommendedUsers(List<User> users) {
        followingPhotosAdapter.setUsers(users);
        swipeRefreshLayout.setRefreshing(false);
    }

    @Override
    public void addRecommendedUsers(List<User> usersList) {
        followingPhotosAdapter.addUsers(usersList);
    }

    public void openFigureDetails(List<Figure> figureList, Figure figure) {
        FigureUtils.setFigureList(figureList);
        // The figure list is stored statically in FigureUtils before the launch, where the next
        // screen can read it. Request code 1001 is the one onActivityResult checks before removing
        // a returned figure.
        getActivity().startActivityForResult(FigureDetailActivity.newIntent(getContext(), figure, false, false), 1001);
    }

    @Override
    public void onUserClick(User user) {
        startActivity(ProfileActivity.newIntent(getContext(), user));
    }

    @Override
    public void onFigureClick(List<Figure> figureList, Figure figure) {
        openFigureDetails(figureList, figure);
    }

    @Override
    public void onFigureCategoryClick(Figure figure) {
        // Guarded so a tap arriving while the fragment has no context is ignored.
        if (getContext() != null) {
            startActivity(CategoryBrowsingActivity.newIntent(getContext(), null, null, false, figure.getCategoryId()));
        }
    }

    @Override
    public void onFigureLike(Figure figure, User owner) {
        if (getContext() != null) {
            // Tapping like on one's own figure opens the list of likers instead of liking it; a
            // figure owned by anyone else is liked through the presenter.
            if (AuthManager.getAuthenticatedUser(getContext()).getId().equals(owner.getId())) {
                startActivity(LikesActivity.newIntent(getContext(), figure.getId()));
            } else {
                presenter.likeFigure(figure.getId());
            }
        }
    }

    @Override
    public void onFigureUnlike(Figure figure) {
        presenter.unlikeFigure(figure.getId());
    }

    @Override
    public void onCommentClick(List<Figure> figureList, Figure figure) {
        FigureUtils.setFigureList(figureList);
        startActivity(CommentsActivity.newIntent(getContext(), figure, figure.getCategoryId()));
    }

    @Override
    public void onShareClick(Figure figure) {
        // The menu depends on whether ShareFigureUtils treats the figure as public. Each copy
        // option shows a toast only when the copy call reports success.
        OptionsBottomSheet optionsBottomSheet = OptionsBottomSheet.newInstance(ShareFigureUtils.isPublic(figure) ? R.menu.public_figure_share_options : R.menu.private_figure_share_options);
        optionsBottomSheet.setOptionsListener(itemId -> {
            switch (itemId) {
                case R.id.copy_photo_link:
                    if (ShareFigureUtils.copyPhotoLink(getContext(), PrismUtils.getActualImageUrl(figure))) {
                        Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.copy_category_link:
                    if (ShareFigureUtils.copyCategoryLink(getContext(), figure)) {
                        Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.copy_figure_link:
                    if (ShareFigureUtils.copyFigureLink(getContext(), figure)) {
                        Toast.makeText(getContext(), R.string.copied, Toast.LENGTH_SHORT).show();
                    }
                    break;
                case R.id.share_this_figure:
                    Intent shareIntent = Intent.createChooser(ShareFigureUtils.getShareIntent(getContext(), figure), getString(R.string.share));
                    startActivity(shareIntent);
                    break;
                default:
                    break;
            }
        });
        optionsBottomSheet.show(getChildFragmentManager(), OptionsBottomSheet.TAG);
    }

    @Override
    public void onDeleteFollowRecommendationClick(String userId) {
        presenter.deleteFollowRecommendation(userId);
    }

    @Override
    public void onFollowClick(String userId) {
        presenter.followUser(userId);
    }

    @Override
    public void onUnfollowClick(String userId) {
        presenter.unfollowUser(userId);
    }

    @Override
    public void onPublishClick() {
        startActivity(PhotoSelectionActivity.newIntent(getContext(), null, 0, true));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 1001 removes a figure, and its intent is expected
        // to carry a figure_id extra naming the figure to drop from the list.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            String figureId = data.getStringExtra("figure_id");
            followingPhotosAdapter.removeFigure(figureId);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registered only while resumed, so auth broadcasts sent while the fragment is paused are
        // not received.
        LocalBroadcastManager.getInstance(getContext()).registerReceiver(broadcastReceiver, new IntentFilter("auth_user_action"));
    }

    @Override
    public void onPause() {
        super.onPause();
        LocalBroadcastManager.getInstance(getContext()).unregisterReceiver(broadcastReceiver);
    }

    public void scrollToTop() {
        // Animated scroll to position 0; it needs onCreatedAndBound to have run, since
        // layoutManager is set there.
        layoutManager.smoothScrollToPosition(followingPhotosRecyclerView, null, 0);
    }
}
