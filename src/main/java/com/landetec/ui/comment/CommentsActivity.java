/*
 * Shows a figure's comments in a list stacked from the bottom, and lets the user post, reply to,
 * like and swipe-delete comments. The activity is the view side of the comments presenter: it
 * forwards user actions to the presenter, and the presenter answers through the
 * CommentsContract.View callbacks such as commentsFetched, commentSent and commentDeleted. Two
 * fields, the reply target and the pending delete position, tie those actions to the answers that
 * come later. Typing an @-word in the body starts a user search whose results fill a second list;
 * tapping a result turns the typed word into a mention.
 */
package com.landetec.ui.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.support.v7.widget.helper.ItemTouchHelper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindDimen;
import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.landetec.core.BaseActivity;
import com.landetec.customviews.FadingEdgeTextView;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Comment;
import com.landetec.models.Figure;
import com.landetec.models.Place;
import com.landetec.models.Stream;
import com.landetec.models.User;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.ui.publish.CvSuggestionsActivity;
import com.landetec.ui.publish.UsersAdapter;
import com.landetec.ui.search.SearchAdaptersListener;
import com.landetec.utils.AuthManager;
import com.landetec.utils.adapter.RecyclerViewPaginationListener;

import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class CommentsActivity extends BaseActivity implements
        CommentsAdapter.CommentsAdapterListener,
        CommentsContract.View,
        CommentsItemTouchHelperCallback.CommentsItemTouchHelperAdapter {

    /**
     * Intent extra keys that newIntent writes and onCreatedAndBound reads back.
     */
    private static final String FIGURE_EXTRA = "figure";
    private static final String CATEGORY_ID_EXTRA = "category_id";

    @Inject
    CommentsPresenter commentsPresenter;

    @BindView(R.id.comments_recyclerview)
    RecyclerView commentsRecyclerView;
    @BindView(R.id.comments_recyclerview_users)
    RecyclerView usersRecyclerView;
    @BindView(R.id.comments_toolbar)
    Toolbar toolbar;
    @BindView(R.id.comments_edittext_body)
    EditText bodyEditText;
    @BindView(R.id.comments_textview_nocomment)
    TextView noCommentsTextView;
    @BindView(R.id.comments_imagebutton_send)
    ImageButton sendImageButton;
    @BindView(R.id.comments_button_suggestanid)
    Button suggestAnIdButton;
    @BindView(R.id.comments_layout_reply)
    LinearLayout replyLayout;
    @BindView(R.id.comments_textview_reply)
    FadingEdgeTextView replyTextView;
    /**
     * Row height of one user search result in whole pixels, used to size the suggestion list.
     */
    @BindDimen(R.dimen.search_results_item_height)
    int userItemHeight;

    /**
     * Number of user rows the suggestion list can show before it stops growing; onUsersFetched
     * applies it.
     */
    private final int MAX_NUM_OF_ITEMS_TO_BE_DISPLAYED = 3;
    private CommentsAdapter commentsAdapter;
    private LinearLayoutManager layoutManager;
    private UsersAdapter usersAdapter;
    private Figure figure;
    /**
     * Category id from the intent, passed to CommentsAdapter at setup; onCategoryIdUpdated changes
     * the adapter's copy, not this field.
     */
    public String categoryId;
    /**
     * Non-null while a reply is pending. It is set in onReplyClick and cleared in
     * onDeleteReplyClick, which also runs once a comment is sent.
     */
    private CommentItem replyingComment = null;
    /**
     * Adapter position of the swipe awaiting the presenter's delete answer, or -1 when none is
     * pending. Only one position is held, so a swipe made while one is pending is restored.
     */
    private int deleteProcessPosition = -1;

    /**
     * figure should not be null, because onCreatedAndBound reads it back and calls getId() on it.
     */
    public static Intent newIntent(Context context, Figure figure, String categoryId) {
        Intent intent = new Intent(context, CommentsActivity.class);
        intent.putExtra(FIGURE_EXTRA, figure);
        intent.putExtra(CATEGORY_ID_EXTRA, categoryId);
        return intent;
    }

    @Override
    protected void onCreatedAndBound(Bundle savedInstanceState) {
        // Injection has to run first, since commentsPresenter is used at the end of this method.
        DaggerCommentsComponent.builder()
                .appComponent(getApp().getAppComponent())
                .commentsModule(new CommentsModule(this))
                .build()
                .inject(this);

        figure = getIntent().getParcelableExtra(FIGURE_EXTRA);
        categoryId = getIntent().getStringExtra(CATEGORY_ID_EXTRA);

        toolbar.setNavigationOnClickListener(view -> finish());

        // Must run after binding, because the watcher toggles the send and suggest buttons bound
        // to this activity.
        initBodyEditTextObservers();

        setupRecyclerView();

        // The presenter needs the figure id before the first fetch; the first page arrives in
        // commentsFetched.
        commentsPresenter.setFigureId(figure.getId());
        commentsPresenter.getComments();
    }

    private void setupRecyclerView() {
        // The adapter takes the signed-in user and categoryId, so categoryId must already be read
        // from the intent, which onCreatedAndBound does before calling this method.
        commentsAdapter = new CommentsAdapter(this, AuthManager.getAuthenticatedUser(this), categoryId);
        commentsRecyclerView.setAdapter(commentsAdapter);

        // Finished swipes come back to this activity's onItemDismiss through the
        // CommentsItemTouchHelperAdapter interface.
        CommentsItemTouchHelperCallback touchHelperCallback = new CommentsItemTouchHelperCallback(this);
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchHelperCallback);
        touchHelper.attachToRecyclerView(commentsRecyclerView);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        // Reverse layout with stack-from-end puts adapter position 0 at the bottom, next to the
        // input, and keeps short lists pinned there; commentSent scrolls to position 0 after
        // adding a comment.
        layoutManager.setReverseLayout(true);
        layoutManager.setStackFromEnd(true);
        commentsRecyclerView.setLayoutManager(layoutManager);
        commentsRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state hides the keyboard and takes focus off the body
                // field.
                hideKeyboard();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Older pages load when a scroll leaves the oldest comments in view.
        commentsRecyclerView.addOnScrollListener(new RecyclerViewPaginationListener(layoutManager, () -> commentsPresenter.getComments()));

        // The user suggestion list keeps normal top-down order, unlike the comments list.
        LinearLayoutManager searchResultsLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        usersRecyclerView.setLayoutManager(searchResultsLayoutManager);
        // searchAdaptersListener is a field initializer, so it already exists by the time this
        // method runs.
        usersAdapter = new UsersAdapter(searchAdaptersListener);
        usersRecyclerView.setAdapter(usersAdapter);
    }

    @Override
    public void onCategoryIdUpdated(String categoryId) {
        commentsAdapter.setCategoryId(categoryId);
    }

    private void initBodyEditTextObservers() {
        bodyEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) { }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString().isEmpty()) {
                    sendImageButton.setVisibility(View.GONE);
                    suggestAnIdButton.setVisibility(View.VISIBLE);
                } else {
                    suggestAnIdButton.setVisibility(View.GONE);
                    sendImageButton.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    @Override
    public void commentsFetched(List<Comment> commentList) {
        // Collections.reverse works in place, so the list passed in is changed too; the page is
        // flipped before it is added so it matches the reversed layout.
        Collections.reverse(commentList);
        commentsAdapter.addComments(commentList);
        // The empty check uses the adapter's total, not this page. A later empty page therefore
        // keeps the empty text hidden once comments exist. With no comments at all, the keyboard
        // opens only if the body field actually took focus.
        if (commentsAdapter.getItemCount() == 0) {
            noCommentsTextView.setVisibility(View.VISIBLE);
            if (bodyEditText.requestFocus()) {
                openKeyboard();
            }
        } else {
            noCommentsTextView.setVisibility(View.GONE);
        }
    }

    private void hideKeyboard() {
        bodyEditText.clearFocus();
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        // getSystemService can return null, so the call is skipped rather than risking a crash.
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(bodyEditText.getWindowToken(), 0);
        }
    }

    private void openKeyboard() {
        InputMethodManager inputMethodManager =
                (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.showSoftInput(bodyEditText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result with no data is ignored, even when it is RESULT_OK.
        if (data == null) return;
        switch (requestCode) {
            // Request code sent by onSuggestAnIDClick. The chosen category is posted as an id
            // suggestion only on RESULT_OK with a non-null category.
            case 1008:
                if (resultCode == Activity.RESULT_OK) {
                    Category category = data.getParcelableExtra("category_selection_extra");
                    if (category != null) {
                        commentsPresenter.postSuggestedId(category);
                    }
                }
                break;
        }
    }

    @Override
    public void onProfileClick(User user) {
        startActivity(ProfileActivity.newIntent(this, user));
    }

    @Override
    public void onCategoryClick(Category category) {
        startActivity(CategoryBrowsingActivity.newIntent(this, null, null,false, category.getId()));
    }

    @Override
    public void onCommentLikeClick(String commentId, boolean shouldBeLiked) {
        // The wanted like state comes from the adapter; this activity does not change the row
        // itself.
        commentsPresenter.likeComment(commentId, shouldBeLiked);
    }

    @Override
    public void onReplyClick(CommentItem commentItem) {
        replyLayout.setVisibility(View.VISIBLE);
        replyingComment = commentItem;
        replyTextView.setText(String.format(getString(R.string.replying_somenone_comment), replyingComment.getComment().getUser().getName()));
        bodyEditText.requestFocus();
        openKeyboard();
    }

    @Override
    public void onAcceptIDSugesstionClick(String categoryId) {
        // The adapter learns the new id only later, through onCategoryIdUpdated.
        commentsPresenter.updateCategoryId(categoryId);
    }

    @OnClick(R.id.comments_imagebutton_deletereply)
    void onDeleteReplyClick() {
        replyLayout.setVisibility(View.GONE);
        replyingComment = null;
    }

    @OnClick(R.id.comments_button_suggestanid)
    public void onSuggestAnIDClick() {
        // The answer comes back in onActivityResult under request code 1008.
        startActivityForResult(CvSuggestionsActivity.newIntent(this, 2,
                figure, null, null), 1008);
    }

    @OnClick(R.id.comments_imagebutton_send)
    public void onSendCommentClick() {
        // An empty body sends nothing. A body of only spaces has a nonzero length and is still
        // sent.
        if (bodyEditText.getText().length() == 0) return;
        Comment comment = new Comment.Builder().body(bodyEditText.getText().toString()).build();
        CommentItem commentItem;
        // With a reply pending, the item gets type "jpg" and the target's parent comment id;
        // otherwise it gets type "png".
        if (replyingComment != null) {
            commentItem = new CommentItem("jpg", comment);
            commentItem.setParentCommentId(replyingComment.getParentCommentId());
        } else {
            commentItem = new CommentItem("png", comment);
        }
        commentsPresenter.sendComment(commentItem);
        // Clearing the body fires both text watchers, which bring back the suggest button and hide
        // the user list. The reply target stays set until commentSent clears it.
        bodyEditText.setText("");
    }

    @Override
    public void onItemDismiss(int position) {
        if (deleteProcessPosition != -1) {
            commentsAdapter.notifyItemChanged(position);
            return;
        }
        deleteProcessPosition = position;
        commentsPresenter.deleteComment(commentsAdapter.getCommentItem(position).getComment().getId());
    }

    @Override
    public void commentDeleted() {
        commentsAdapter.onItemDismiss(deleteProcessPosition);
        deleteProcessPosition = -1;
    }

    @Override
    public void commentDeleteFailed() {
        // Rebinding the stored row brings back the view that was swiped away, since the adapter
        // still holds its item.
        commentsAdapter.notifyItemChanged(deleteProcessPosition);
        deleteProcessPosition = -1;
    }

    @Override
    public void commentSent(Comment comment) {
        // A sent comment means the list is no longer empty.
        noCommentsTextView.setVisibility(View.GONE);
        CommentItem commentItem;
        // The reply state is read when the send succeeds, not when it started, and it is
        // cleared once used.
        if (replyingComment != null) {
            commentItem = new CommentItem("jpg", comment);
            commentItem.setParentCommentId(replyingComment.getParentCommentId());
        } else {
            commentItem = new CommentItem("png", comment);
        }
        onDeleteReplyClick();
        // Captured before the insert so the check below can tell whether the stored row shifted.
        CommentItem pendingDelete = deleteProcessPosition != -1
                ? commentsAdapter.getCommentItem(deleteProcessPosition) : null;
        commentsAdapter.addComment(commentItem);
        // A reply may go in below the pending row, or not at all; the row moves only when it
        // went in at or above it.
        if (pendingDelete != null && commentsAdapter.getCommentItem(deleteProcessPosition) != pendingDelete) {
            deleteProcessPosition++;
        }
        // Position 0 is the bottom of the reversed list, where the input sits.
        layoutManager.smoothScrollToPosition(commentsRecyclerView, new RecyclerView.State(), 0);
    }

    /**
     * Only onSearchUserClick acts; the other search callbacks do nothing on this screen.
     */
    SearchAdaptersListener searchAdaptersListener =
        new SearchAdaptersListener() {
            @Override
            public void onSearchUserClick(String query, User user) {
                usersRecyclerView.setVisibility(View.GONE);
                String commentBody = bodyEditText.getText().toString();
                // Worked example: the body "hi @jo" splits into "hi" and "@jo". lastIndexOf("@jo")
                // is 3, so the text becomes "hi " + "@" + username + " ". A body ending in a space
                // gives "" as its last word, so the mention is added at the end.
                String[] words = commentBody.split(" ");
                String lastWord = words[words.length - 1];
                // Only the word being typed is replaced by the mention
                String replacedWord = commentBody.substring(0, commentBody.lastIndexOf(lastWord))
                        + "@" + user.getUsername() + " ";
                bodyEditText.setText(replacedWord);
                // Puts the cursor after the inserted mention so the user can keep typing.
                bodyEditText.setSelection(replacedWord.length());
            }

            @Override
            public void onClearHistoryClick() {

            }

            @Override
            public void onSearchCategoryClick(String query, Category category) {

            }

            @Override
            public void onSearchPlaceClick(String query, Place place) {

            }

            @Override
            public void onSearchStreamClick(String query, Stream stream) {

            }
        };

    @Override
    public void onUsersFetched(String query, List<User> users) {
        usersRecyclerView.setVisibility(View.VISIBLE);
        // Height is the visible row count times the row height, capped at three rows. Five users
        // with 48px rows give 3 × 48 = 144px, two users give 96px, and no users give 0.
        usersRecyclerView.getLayoutParams().height = Math.min(MAX_NUM_OF_ITEMS_TO_BE_DISPLAYED, users.size()) * userItemHeight;
        usersAdapter.setSearchResultsList(query, users);
    }

    @OnTextChanged(R.id.comments_edittext_body)
    void onTextChanged(CharSequence query) {
        String queryString = query.toString();
        // A trailing space ends the word, so suggestions close.
        if (queryString.endsWith(" ")) {
            usersRecyclerView.setVisibility(View.GONE);
            return;
        }
        String[] sections = queryString.split(" ");
        queryString = sections[sections.length - 1];
        // Only a last word made of "@" plus at least two letters, digits, "_" or "-" is searched.
        // "@jo" queries "jo", while "@j" and "mail@x" hide the list.
        if (queryString.matches("(@[A-Za-z0-9_-]+)") && queryString.length() > 2) {
            commentsPresenter.querySearch(queryString.substring(1));
        } else {
            usersRecyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getRootLayoutId() {
        return R.layout.activity_comments;
    }
}
