/*
 * Drives the comments screen for one figure. It pages through the figure's comments, posts
 * comments and category suggestions, deletes and likes comments, changes the figure's category and
 * searches users, reporting each result to the view. Every request runs on the io scheduler and
 * delivers on the Android main thread, so view callbacks run on the UI thread. setFigureId must
 * come before any figure-scoped request, and before the count updates that follow a post or
 * delete, because they read figureId. Paging state (hasMoreComment, commentOffset) and the
 * inherited isThereActiveRequest flag are shared between getComments and commentsFetched.
 */
package com.landetec.ui.comment;

import android.text.TextUtils;

import com.landetec.core.BasePresenter;
import com.landetec.events.CommentDeletedEvent;
import com.landetec.events.CommentEvent;
import com.landetec.models.Category;
import com.landetec.models.Comment;
import com.landetec.models.User;
import com.landetec.models.network.CategoryIDUpdatePayload;
import com.landetec.models.network.CreateCommentRequest;
import com.landetec.models.network.FigureCategoryIDUpdateRequest;
import com.landetec.models.network.GetCommentsResponse;
import com.landetec.models.network.SendCommentResponse;
import com.landetec.models.network.SuggestedIDRequest;
import com.landetec.network.ChromaApi;
import com.landetec.network.ChromaApiV2;
import com.landetec.utils.FigureUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Response;

public class CommentsPresenter extends BasePresenter {

    private ChromaApi chromaApi;

    private ChromaApiV2 chromaApiV2;

    private CommentsContract.View view;

    private String figureId;
    /**
     * Null until the first page arrives, which lets the first getComments run. False after the
     * server reports no more pages, which blocks further fetches.
     */
    private Boolean hasMoreComment = null;
    /**
     * Offset of the next page, taken from the last response's meta. It is null on the first
     * request and passed unchanged to getComments.
     */
    private Integer commentOffset = null;

    /**
     * Query of the running search, handed back to the view with its results so they can be matched
     * to the text that produced them. Cleared on cancel.
     */
    private String searchQuery;

    private Disposable disposableCommentsCall;
    /**
     * Handle of the current user search. It is disposed before a new search starts, so an older
     * search's results are not delivered.
     */
    private Disposable disposableQueryCall;

    CommentsPresenter(CommentsContract.View view, ChromaApi chromaApi, ChromaApiV2 chromaApiV2) {
        this.view = view;
        this.chromaApi = chromaApi;
        this.chromaApiV2 = chromaApiV2;
    }

    public void setFigureId(String figureId) {
        this.figureId = figureId;
    }

    /**
     * Loads the next page of comments, and is skipped while a page request is outstanding or once
     * the server has said there are no more. Example: the first call sends offset null. A reply
     * with hasMore true and nextOffset 20 makes the next call send 20, and a reply with hasMore
     * false ends paging.
     */
    public void getComments() {
        if (isThereActiveRequest || (hasMoreComment != null && !hasMoreComment)) {
            return;
        }
        // Set before subscribing so that repeated calls don't start duplicate page loads;
        // commentsFetched clears it.
        isThereActiveRequest = true;

        disposableCommentsCall = chromaApi.getComments(figureId, commentOffset)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(getCommentsResponse -> {
                    commentsFetched(getCommentsResponse);
                }, this::onFailed);
    }

    /**
     * Sends the new category id for the figure. On success the view gets the same id that was
     * sent, not a value read from the response.
     */
    public void updateCategoryId(String categoryId) {
        CategoryIDUpdatePayload categoryIDUpdatePayload = new CategoryIDUpdatePayload(categoryId);
        chromaApi.updateFigureCategoryId(figureId, new FigureCategoryIDUpdateRequest(categoryIDUpdatePayload))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    categoryIdUpdated(categoryId);
                }, this::onFailed);
    }

    private void categoryIdUpdated(String categoryId) {
        view.onCategoryIdUpdated(categoryId);
    }

    public void sendComment(CommentItem commentItem) {
        Comment comment = commentItem.getComment();
        // Only a non-empty parent id turns the comment into a reply. A null or empty id leaves the
        // comment's parent untouched.
        if (!TextUtils.isEmpty(commentItem.getParentCommentId())) {
            comment.setParentCommentId(commentItem.getParentCommentId());
        }

        chromaApi.sendComment(figureId, new CreateCommentRequest(comment))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    commentSent(response);
                }, this::onFailed);
    }

    /**
     * Posts a category suggestion that carries only the category id. The full Category is kept
     * here so it can be attached to the returned comment.
     */
    public void postSuggestedId(Category category) {
        chromaApi.sendSuggestedIDToFigure(figureId, new SuggestedIDRequest(category.getId()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sendCommentResponse -> {
                    idSuggestionSent(sendCommentResponse, category);
                }, this::onFailed);
    }

    /**
     * Failures go to commentDeleteFailed instead of onFailed, so the view can react to a failed
     * delete specifically.
     */
    public void deleteComment(String commentId) {
        chromaApi.deletePhotoComment(commentId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    commentDeleted(response);
                }, this::commentDeleteFailed);
    }

    /**
     * Chooses the like or unlike endpoint from the flag. The outcome is not passed to the view.
     */
    public void likeComment(String commentId, boolean like) {
        if (like) {
            chromaApiV2.likeComment(commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, error -> {
                    });
        } else {
            chromaApiV2.unlikeComment(commentId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, error -> {
                    });
        }
    }

    private void commentDeleteFailed(Throwable error) {
        view.commentDeleteFailed();
    }

    /**
     * Runs after a successful delete. It lowers the figure's stored comment count, broadcasts the
     * deletion on the default EventBus, then notifies this view. The Void body is not read.
     */
    private void commentDeleted(Response<Void> response) {
        FigureUtils.decreaseCommentCount(figureId);

        EventBus.getDefault().post(new CommentDeletedEvent(figureId));

        view.commentDeleted();
    }

    /**
     * Same steps as commentSent, except the chosen Category is first set on the returned comment,
     * because the request carried only its id. Listeners and the view therefore receive the full
     * category.
     */
    private void idSuggestionSent(SendCommentResponse sendCommentResponse, Category category) {
        FigureUtils.updateCommentCount(figureId);
        sendCommentResponse.getComment().setSuggestedCategory(category);

        EventBus.getDefault().post(new CommentEvent(figureId, sendCommentResponse.getComment()));

        view.commentSent(sendCommentResponse.getComment());
    }

    /**
     * Raises the figure's stored comment count, broadcasts the new comment with the figure id,
     * then hands the comment to the view.
     */
    private void commentSent(SendCommentResponse sendCommentResponse) {
        FigureUtils.updateCommentCount(figureId);

        EventBus.getDefault().post(new CommentEvent(figureId, sendCommentResponse.getComment()));

        view.commentSent(sendCommentResponse.getComment());
    }

    /**
     * Paging meta is stored and the busy flag cleared before the view is updated. A getComments
     * call triggered by that update then sees the new offset and hasMore value.
     */
    private void commentsFetched(GetCommentsResponse getCommentsResponse) {
        hasMoreComment = getCommentsResponse.getMeta().hasMore();
        commentOffset = getCommentsResponse.getMeta().getNextOffset();
        isThereActiveRequest = false;

        view.commentsFetched(getCommentsResponse.getComments());
    }

    /**
     * Clearing searchQuery and disposing the running call keeps a cancelled search's results from
     * reaching the view. It also works when no search has run, since the disposable is
     * null-checked.
     */
    public void cancelCurrentQuerySearch() {
        searchQuery = null;
        if (disposableQueryCall != null) {
            disposableQueryCall.dispose();
        }
    }

    /**
     * Replaces any running search: the old call is disposed first, then the new query is recorded
     * so that onSearchResults pairs the results with it.
     */
    public void querySearch(String name) {
        cancelCurrentQuerySearch();
        searchQuery = name;
        disposableQueryCall = chromaApiV2.searchUsers(name)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(users -> {
                    onSearchResults(users);
                }, this::onFailed);
    }

    private void onSearchResults(List<User> users) {
        view.onUsersFetched(searchQuery, users);
    }

}
