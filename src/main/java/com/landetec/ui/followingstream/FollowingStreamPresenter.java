/*
 * Pages through the user's following feed and, once that feed runs out, through follow
 * recommendations, pushing each page to the view. loadFollowingStream resets both cursors and
 * marks the next result as a replacement. loadFollowingStreamMore then fetches whichever list
 * still has pages, guarded by the inherited isThereActiveRequest flag so only one paging call runs
 * at a time. The response handlers store the next offset and hasMore flag, and choose set or add
 * on the view from isRefreshing. Follow, unfollow, like, unlike and recommendation removal are
 * separate calls that leave the paging state alone.
 */
package com.landetec.ui.followingstream;

import com.landetec.core.BasePresenter;
import com.landetec.models.network.FollowRecommendedResponse;
import com.landetec.models.network.GetFiguresResponse;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import retrofit2.Response;

public class FollowingStreamPresenter extends BasePresenter {

    /**
     * Cursor for the next feed page; null asks the API for the first page.
     */
    private String followingStreamOffsetId = null;
    /**
     * Offset for the next recommendation page; null means the first page.
     */
    private Integer followRecommendationOffset = null;
    /**
     * Null until a feed page arrives after a reset; false means the feed is exhausted and paging
     * moves on to recommendations.
     */
    private Boolean hasMoreFollowingStream;
    /**
     * Null until a recommendation page arrives after a reset; false stops further recommendation
     * requests.
     */
    private Boolean hasMoreFollowRecommendation;
    /**
     * When true, the next page that arrives replaces the view's list instead of appending to it,
     * and the flag is then cleared.
     */
    private boolean isRefreshing = false;
    /**
     * Handles of the in-flight paging calls, kept so a refresh can cancel them.
     */
    private Disposable disposableFollowingStreamCall;
    private Disposable disposableRecommendationCall;

    private FollowingStreamContract.View view;
    private ChromaApiV2 chromaApiV2;
    private ChromaApi chromaApi;

    @Inject
    FollowingStreamPresenter(FollowingStreamContract.View view,
                             ChromaApiV2 chromaApiV2,
                             ChromaApi chromaApi) {
        this.view = view;
        this.chromaApiV2 = chromaApiV2;
        this.chromaApi = chromaApi;
    }

    public void loadFollowingStream(String filter) {
        // Cancelling pending pages stops a response from before the reset from being appended to
        // the fresh list or overwriting the cursors.
        if (disposableFollowingStreamCall != null) {
            disposableFollowingStreamCall.dispose();
        }
        if (disposableRecommendationCall != null) {
            disposableRecommendationCall.dispose();
        }
        // Disposed calls never complete, so they must not block the refresh
        isThereActiveRequest = false;
        hasMoreFollowingStream = null;
        followingStreamOffsetId = null;
        hasMoreFollowRecommendation = null;
        followRecommendationOffset = null;
        isRefreshing = true;
        loadFollowingStreamMore(filter);
    }

    public void loadFollowingStreamMore(String filter) {
        // Only one paging request at a time; extra load triggers while one is pending are dropped.
        if (isThereActiveRequest) return;

        // The feed is known to be exhausted, so switch to recommendations while they may still
        // have pages (unknown or true); once both lists are exhausted the call does nothing.
        if (hasMoreFollowingStream != null && !hasMoreFollowingStream) {
            if (hasMoreFollowRecommendation == null || hasMoreFollowRecommendation) {
                getFollowRecommendations();
            }
        } else {
            // Feed state is unknown or more pages are left, so request the next 10 items from the
            // stored cursor.
            isThereActiveRequest = true;
            disposableFollowingStreamCall =
                    chromaApiV2.getFollowingFeed(10, followingStreamOffsetId)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .subscribe(this::followingStreamFetched,
                                    this::onFailed);
        }
    }

    /**
     * The result and any error are ignored and the handle is not stored, so a refresh does not
     * cancel this call and no paging state changes.
     */
    public void deleteFollowRecommendation(String userId) {
        chromaApiV2.deleteFollowRecommendation(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> { }, throwable -> { });
    }

    @Override
    protected void onFailed(Throwable t) {
        super.onFailed(t);
        view.onFailedToGetStream();
    }

    private void getFollowRecommendations() {
        // Marks a request in flight so loadFollowingStreamMore waits for this page; a null
        // followRecommendationOffset fetches the first page.
        isThereActiveRequest = true;
        disposableRecommendationCall = chromaApiV2.getFollowRecommendations(followRecommendationOffset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::recommendedUsersFetched,
                        this::onFailed);
    }

    public void followUser(String userId) {
        chromaApi.followUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onFollowed, this::onFailed);
    }

    public void unfollowUser(String userId) {
        chromaApi.unfollowUser(userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onUnfollowed, this::onFailed);
    }

    /**
     * No observeOn is applied because both callbacks are empty; the outcome of the call is not
     * reported anywhere.
     */
    public void likeFigure(String figureId) {
        chromaApi.postLike(figureId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, throwable -> { });
    }

    public void unlikeFigure(String figureId) {
        chromaApi.deleteLike(figureId)
                .subscribeOn(Schedulers.io())
                .subscribe(response -> { }, throwable -> { });
    }

    private void followingStreamFetched(GetFiguresResponse response) {
        isThereActiveRequest = false;
        // The stored cursor and hasMore flag decide what the next loadFollowingStreamMore call
        // requests.
        followingStreamOffsetId = response.getMeta().getNextOffsetId();
        hasMoreFollowingStream = response.getMeta().hasMore();

        // A page that follows loadFollowingStream replaces the list; later pages append.
        if (isRefreshing) {
            isRefreshing = false;
            view.setFollowingStream(response.getFigures());
        } else {
            view.addFollowingStream(response.getFigures());
        }
        // An empty page starts recommendations at once, with isRefreshing set again so they
        // replace the view's recommendation list. For example, after a refresh the feed returns 0
        // figures with hasMore false: setFollowingStream gets an empty list, setRecommendedUsers
        // gets the first recommendation page, and the next loadFollowingStreamMore appends further
        // recommendations.
        if (response.getFigures().size() == 0) {
            isRefreshing = true;
            getFollowRecommendations();
        }
    }

    private void recommendedUsersFetched(FollowRecommendedResponse body) {
        isThereActiveRequest = false;
        // Same bookkeeping as the feed handler: clear the in-flight flag, then store hasMore and
        // the next offset, both read from the nested meta object.
        hasMoreFollowRecommendation = body.getUnnecessaryMeta().getMeta().hasMore();
        followRecommendationOffset = body.getUnnecessaryMeta().getMeta().getNextOffset();

        if (isRefreshing) {
            isRefreshing = false;
            view.setRecommendedUsers(body.getUsers());
        } else {
            view.addRecommendedUsers(body.getUsers());
        }
    }

    /**
     * Follow and unfollow need no success handling; only their failures reach the view, through
     * onFailed.
     */
    private void onFollowed(Response<Void> response) {
    }

    private void onUnfollowed(Response<Void> response) {
    }
}
