package com.landetec.ui.comment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.stubs.Backend;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.publish.CvSuggestionsActivity;
import com.landetec.ui.publish.GetCategoriesService;
import com.landetec.utils.FigureUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

public class CommentsJobsTest extends JobTest {

    /**
     * Set by givenBobsFigure, or directly in ownerAcceptsASuggestedId, before openComments and
     * addComment use them.
     */
    private Backend.User bob;
    private Backend.Figure monarch;

    /** Bob's figure; the signed-in user opens it from the grid and then its comments, as the detail screen does. */
    private CommentsActivity openComments() {
        // The figures are fetched through the API and stored in FigureUtils before the detail
        // screen is launched on the first one. That first figure must be bob's, or the wait below
        // for his name times out.
        List<Figure> figures = app.getAppComponent().provideChromaApiV2().getFigures(null).blockingFirst().getFigures();
        FigureUtils.setFigureList(figures);
        FigureDetailActivity detail = launch(FigureDetailActivity.class, FigureDetailActivity.newIntent(app, figures.get(0), false, false));
        idleUntil("detail", () -> withText(detail.findViewById(R.id.figure_details_view_pager), "bob") != null);
        detail.findViewById(R.id.figuredetail_tabelement_comment).performClick();
        return launch(CommentsActivity.class, nextStarted(detail, CommentsActivity.class));
    }

    private Backend.Comment addComment(Backend.User user, String body, String parentId) {
        Backend.Comment comment = new Backend.Comment();
        // Ids count up from the map's size: with two comments present, the next is c3.
        comment.id = "c" + (backend.comments.size() + 1);
        comment.figureId = monarch.id;
        comment.userId = user.id;
        comment.body = body;
        comment.parentId = parentId;
        // Each seeded comment is about 1000 seconds old and one millisecond newer than the one
        // before it. Seeded comments therefore keep their order, and all of them are older than
        // anything posted during the test.
        comment.created = System.currentTimeMillis() - 1_000_000 + backend.comments.size();
        backend.comments.put(comment.id, comment);
        return comment;
    }

    private void givenBobsFigure() {
        bob = backend.addUser("bob", "pw", "token-bob");
        monarch = backend.addFigure(bob.id, "101", null, null);
    }

    /**
     * Depth-first search for the first TextView whose text equals the given one exactly. Unlike
     * texts, it does not skip hidden views.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().equals(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The comment row showing this body. */
    private static View row(CommentsActivity comments, String body) {
        RecyclerView list = comments.findViewById(R.id.comments_recyclerview);
        View text = withText(list, body);
        // findContainingItemView climbs to the row that is a direct child of the list; the result
        // is null when no row shows the body.
        return text == null ? null : list.findContainingItemView(text);
    }

    private static void click(View view) {
        view.performClick();
        // One idle runs the work the click posted on the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void swipeLeft(View view) {
        // The view must be a direct child of the list, as row returns.
        RecyclerView list = (RecyclerView) view.getParent();
        float y = view.getY() + view.getHeight() / 2f;
        // The touch starts 10 pixels in from the right edge and moves left in ten steps of a tenth
        // of the width, 100 ms apart. For a 1000-pixel list, x goes 990, 890, and so on down to
        // -10, and the UP lands at -990.
        float x = list.getWidth() - 10;
        long now = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            list.dispatchTouchEvent(MotionEvent.obtain(now, now + step * 100, MotionEvent.ACTION_MOVE, x - step * list.getWidth() / 10f, y, 0));
        }
        list.dispatchTouchEvent(MotionEvent.obtain(now, now + 1100, MotionEvent.ACTION_UP, 10 - list.getWidth(), y, 0));
        // Two seconds of looper time let the swipe's settle animation run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void commentReplyMentionLikeAndDelete() {
        Backend.User ann = signIn("ann");
        givenBobsFigure();
        Backend.Comment bobs = addComment(bob, "Nice wings", null);

        CommentsActivity comments = openComments();
        idleUntil("comments", () -> row(comments, "Nice wings") != null);
        EditText body = comments.findViewById(R.id.comments_edittext_body);
        // With the body still empty, sending must post nothing.
        click(comments.findViewById(R.id.comments_imagebutton_send));
        assertFalse(backend.requests.contains("POST api/photos/" + monarch.id + "/comments/"));

        // Typing "@bo" is expected to list bob among the mention candidates.
        body.setText("Lovely, @bo");
        RecyclerView users = comments.findViewById(R.id.comments_recyclerview_users);
        idleUntil("mention search", () -> withText(users, "bob") != null);
        click(users.findContainingItemView(withText(users, "bob")));
        // Picking bob completes the mention and adds a trailing space.
        assertEquals("Lovely, @bob ", body.getText().toString());
        click(comments.findViewById(R.id.comments_imagebutton_send));
        idleUntil("comment shown", () -> row(comments, "Lovely, @bob ") != null);
        // Bob's seeded comment is at index 0, so ann's first post is read at 1.
        Backend.Comment sent = backend.commentsOf(monarch.id).get(1);
        assertEquals(ann.id, sent.userId);
        assertEquals("Lovely, @bob ", sent.body);
        assertNull(sent.parentId);

        // Reply marks bob's comment as the parent of the next send.
        click(row(comments, "Nice wings").findViewById(R.id.comment_textivew_reply));
        body.setText("Thanks");
        click(comments.findViewById(R.id.comments_imagebutton_send));
        idleUntil("reply shown", () -> row(comments, "Thanks") != null);
        assertEquals(bobs.id, backend.commentsOf(monarch.id).get(2).parentId);

        click(row(comments, "Nice wings").findViewById(R.id.comment_imagebutton_like));
        idleUntil("comment liked", () -> bobs.likes.contains(ann.id));

        body.setText("Great");
        click(comments.findViewById(R.id.comments_imagebutton_send));
        idleUntil("comment shown", () -> row(comments, "Great") != null);
        // After the reply is sent, the next comment has no parent and the reply bar is hidden
        // again.
        assertNull(backend.commentsOf(monarch.id).get(3).parentId);
        assertEquals(View.GONE, comments.findViewById(R.id.comments_layout_reply).getVisibility());

        // A reply is started and then cancelled, leaving none pending before the swipe.
        click(row(comments, "Great").findViewById(R.id.comment_textivew_reply));
        click(comments.findViewById(R.id.comments_imagebutton_deletereply));
        // A left swipe on ann's own comment deletes it on the backend. framesUntil then runs
        // frames until the row's removal has played out.
        swipeLeft(row(comments, "Lovely, @bob "));
        idleUntil("comment deleted", () -> backend.comment(sent.id) == null);
        framesUntil("row removed", () -> row(comments, "Lovely, @bob ") == null);
        assertNotNull(row(comments, "Nice wings"));
        assertNotNull(row(comments, "Great"));
    }

    @Test
    public void suggestAnIdThroughCvSuggestionsAndCategoryBrowsing() {
        Backend.User ann = signIn("ann");
        // Ann's own figure in category "1" gives her a latest category, which the test expects to
        // see as Butterflies at the top of the suggestions.
        backend.addFigure(ann.id, "1", null, null);
        givenBobsFigure();
        CommentsActivity comments = openComments();
        idleUntil("no comments", () -> comments.findViewById(R.id.comments_textview_nocomment).getVisibility() == View.VISIBLE);

        click(comments.findViewById(R.id.comments_button_suggestanid));
        ShadowActivity.IntentForResult suggest = shadowOf(comments).getNextStartedActivityForResult();
        // Both starts, from comments and from CV suggestions, must use request code 1008.
        assertEquals(1008, suggest.requestCode);
        CvSuggestionsActivity cv = launch(CvSuggestionsActivity.class, suggest.intent);
        RecyclerView suggestions = cv.findViewById(R.id.cvsuggestions_recyclerview_categories);
        idleUntil("cv suggestions", () -> withText(suggestions, "Red Admiral") != null);
        // The user's latest categories, which come later here, go before the suggestions.
        Robolectric.buildIntentService(GetCategoriesService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // framesUntil lets the list lay out the rows that arrived late.
        framesUntil("latest categories", () -> texts(row(suggestions, 0)).contains("Butterflies"));
        click(suggestions.findContainingItemView(withText(suggestions, "Red Admiral")));
        ShadowActivity.IntentForResult browse = shadowOf(cv).getNextStartedActivityForResult();
        assertEquals(1008, browse.requestCode);

        CategoryBrowsingActivity browsing = launch(CategoryBrowsingActivity.class, browse.intent);
        TabLayout tabs = browsing.findViewById(R.id.categorybrowsing_tab_layout);
        ViewPager pages = browsing.findViewById(R.id.categorybrowsing_view_pager);
        idleUntil("breadcrumb", () -> tabs.getTabCount() == 3
                && "Red Admiral".equals(((TextView) tabs.getTabAt(2).getCustomView()).getText().toString()));
        settle(pages);
        // Tab 0 is Butterflies, two levels above the species. Done must refuse it with a message
        // and keep the screen open.
        tabs.getTabAt(0).select();
        settle(pages);
        click(browsing.findViewById(R.id.categorybrowsing_imagebutton_done));
        assertNotNull(withText(browsing.getWindow().getDecorView(), browsing.getString(R.string.please_pick_a_category_first)));
        assertFalse(browsing.isFinishing());
        // Tab 2, Red Admiral, is accepted, and the screen finishes.
        tabs.getTabAt(2).select();
        settle(pages);
        click(browsing.findViewById(R.id.categorybrowsing_imagebutton_done));
        idleUntil("category picked", browsing::isFinishing);
        // Results are handed back by hand along the chain: from browsing to CV suggestions, which
        // must then finish, and from CV suggestions to comments.
        shadowOf(cv).receiveResult(browse.intent, Activity.RESULT_OK, shadowOf(browsing).getResultIntent());
        assertTrue(cv.isFinishing());
        shadowOf(comments).receiveResult(suggest.intent, Activity.RESULT_OK, shadowOf(cv).getResultIntent());

        idleUntil("suggestion shown", () -> withText(comments.findViewById(R.id.comments_recyclerview), "Red Admiral") != null);
        Backend.Comment suggestion = backend.commentsOf(monarch.id).get(0);
        // The suggestion comment carries category "102" and no body.
        assertEquals("102", suggestion.suggestedCategoryId);
        assertNull(suggestion.body);
    }

    @Test
    public void ownerAcceptsASuggestedId() {
        // Ann exists only as the suggester. Bob signs in and owns the figure, so the accept button
        // is his to press.
        Backend.User ann = backend.addUser("ann", "pw", "token-ann");
        bob = signIn("bob");
        monarch = backend.addFigure(bob.id, "101", null, null);
        // A null body makes this a pure ID suggestion.
        Backend.Comment suggestion = addComment(ann, null, null);
        suggestion.suggestedCategoryId = "102";

        CommentsActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.comments_recyclerview);
        idleUntil("suggestion", () -> withText(list, "Red Admiral") != null);
        click(list.findContainingItemView(withText(list, "Red Admiral")).findViewById(R.id.idsuggestion_button_acceptsuggestion));
        idleUntil("category changed", () -> "102".equals(monarch.categoryId));
        // After the accept, the row must show its applied label and hide its accept button.
        framesUntil("applied", () -> list.findContainingItemView(withText(list, "Red Admiral"))
                .findViewById(R.id.idsuggestion_textview_applied).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, list.findContainingItemView(withText(list, "Red Admiral"))
                .findViewById(R.id.idsuggestion_button_acceptsuggestion).getVisibility());
    }

    @Test
    public void olderCommentsLoadAsTheListScrolls() {
        signIn("ann");
        givenBobsFigure();
        // Comment 1 is the oldest and Comment 25 the newest.
        for (int i = 1; i <= 25; i++) addComment(bob, "Comment " + i, null);
        CommentsActivity comments = openComments();
        RecyclerView list = comments.findViewById(R.id.comments_recyclerview);
        // The first page holds the 20 newest, Comment 25 down to Comment 6.
        idleUntil("first page", () -> row(comments, "Comment 6") != null);
        assertEquals(20, list.getAdapter().getItemCount());

        // A small scroll is enough to load the older page, which adds Comment 5 down to Comment 1.
        list.scrollBy(0, 100);
        idleUntil("older page", () -> list.getAdapter().getItemCount() == 25);
        // Position 24, the last row, must hold the oldest comment.
        assertEquals("Comment 1", ((CommentsAdapter) list.getAdapter()).getCommentItem(24).getComment().getBody());
    }
}
