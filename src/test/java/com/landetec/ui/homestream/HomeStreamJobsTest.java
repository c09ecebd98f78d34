/*
 * Robolectric tests for the home screen against a stub backend. They cover the Following feed: a
 * "Publish your first figure" row on top, the followed users' figures newest first in pages of
 * ten, then recommended users. They also cover the "Everything" grid reached through the streams
 * drawer, which pages by twenty, drops a figure the detail reports deleted, returns to the top on
 * a toolbar tap and stops its spinner on a failed load. openHome must run first in each test,
 * since it sets the `home` field that the other helpers and assertions read.
 */
package com.landetec.ui.homestream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.stubs.Backend;
import com.landetec.ui.comment.CommentsActivity;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.publish.PhotoSelectionActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

public class HomeStreamJobsTest extends JobTest {

    /**
     * Null until openHome runs; openEverything and the assertions all read it.
     */
    private HomeStreamActivity home;

    /** Home for the signed-in user, once its Following feed has loaded. */
    private RecyclerView openHome() {
        home = launch(HomeStreamActivity.class, HomeStreamActivity.newIntent(app));
        SwipeRefreshLayout spinner = home.findViewById(R.id.followingstream_swiperefreshlayout);
        // The feed's refresh spinner stopping is taken as the sign that the first load finished.
        idleUntil("the feed", () -> !spinner.isRefreshing());
        return home.findViewById(R.id.followingstream_recyclerview_photos);
    }

    @Test
    public void followingFeedShowsFollowedUsersFiguresNewestFirstAndPullReloads() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        backend.addFigure(bob.id, "101", null, null);
        backend.addFigure(bob.id, "106", null, null);
        backend.follow(ann.id, bob.id);

        RecyclerView feed = openHome();
        // Row 0 is the publish prompt because ann has no figures; bob's 106 was added after 101,
        // so it comes first as the newer one.
        assertEquals(Arrays.asList("Publish your first figure", "bob | Luna Moth | Actias luna",
                "bob | Monarch | Danaus plexippus"), rowTexts(feed));

        // A figure added after the load appears only after the pull: 1 prompt + 3 figures = 4
        // rows, the new one at index 1 as the newest.
        backend.addFigure(bob.id, "102", null, null);
        pullToRefresh(home.findViewById(R.id.followingstream_swiperefreshlayout));
        idleUntil("the reload", () -> feed.getAdapter().getItemCount() == 4);
        assertEquals("bob | Red Admiral | Vanessa atalanta", rowTexts(feed).get(1));
    }

    @Test
    public void withNothingFollowedRecommendationsShowAndFollowAndDismissReachTheBackend() {
        Backend.User ann = signIn("ann");
        Backend.User carol = backend.addUser("carol", "pw", "token-carol");
        backend.addFigure(carol.id, "101", null, null);
        Backend.Figure carolsLatest = backend.addFigure(carol.id, "102", null, null);
        Backend.User dave = backend.addUser("dave", "pw", "token-dave");
        backend.addFigure(dave.id, "106", null, null);

        RecyclerView feed = openHome();
        // With nothing followed, each other user gets one recommendation row with a Follow button,
        // showing their latest figure; carol's shows 102, added after 101.
        assertEquals(Arrays.asList("Publish your first figure", "carol | Follow | Red Admiral | Vanessa atalanta",
                "dave | Follow | Luna Moth | Actias luna"), rowTexts(feed));

        row(feed, 1).findViewById(R.id.following_button_follow).performClick();
        // Follow reaches the backend first; the row's button then reads Unfollow.
        idleUntil("the follow", () -> ann.following.containsKey(carol.id));
        assertEquals("carol | Unfollow | Red Admiral | Vanessa atalanta", rowTexts(feed).get(1));

        row(feed, 1).findViewById(R.id.following_linearlayout_comment).performClick();
        // The comment button opens comments on the figure shown in the row, carol's latest.
        assertEquals(carolsLatest.id, ((Figure) nextStarted(home, CommentsActivity.class).getParcelableExtra("figure")).getId());

        row(feed, 2).findViewById(R.id.following_imagebutton_delete).performClick();
        idleUntil("the dismissal", () -> ann.dismissed.contains(dave.id));
        // Dismissing dave removes his row: 3 rows become 2.
        assertEquals(2, feed.getAdapter().getItemCount());

        row(feed, 0).findViewById(R.id.publishfirstfigure_button_publish).performClick();
        nextStarted(home, PhotoSelectionActivity.class);
    }

    @Test
    public void feedPagesByTenThenGoesOnWithRecommendations() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        // Twelve figures from one followed user: the first page shows 10 of them plus the prompt.
        for (int i = 0; i < 12; i++) backend.addFigure(bob.id, "101", null, null);
        backend.follow(ann.id, bob.id);
        Backend.User carol = backend.addUser("carol", "pw", "token-carol");
        backend.addFigure(carol.id, "106", null, null);

        RecyclerView feed = openHome();
        assertEquals(1 + 10, feed.getAdapter().getItemCount());
        feed.scrollBy(0, 100_000);
        // Scrolling far past the end loads the remaining 2, giving 1 + 12 = 13 rows.
        idleUntil("the second page", () -> feed.getAdapter().getItemCount() == 1 + 12);
        feed.scrollBy(0, 100_000);
        // Once the followed figures run out, the next scroll appends carol's recommendation, row
        // 13.
        idleUntil("the recommendations", () -> feed.getAdapter().getItemCount() == 1 + 12 + 1);
        assertTrue(String.join(" | ", texts(row(feed, 13))).startsWith("carol | Follow"));
    }

    /** Opens the drawer with the toolbar's streams button and taps its "Everything" row. */
    private RecyclerView openEverything() {
        // Row 2 of the drawer list is the "Everything" entry; the grid view is created only after
        // the tap, so its existence is polled too.
        row(openDrawer(home), 2).performClick();
        idleUntil("the grid", () -> home.findViewById(R.id.homestream_recyclerview_photos) != null
                && ((RecyclerView) home.findViewById(R.id.homestream_recyclerview_photos)).getAdapter().getItemCount() > 0);
        return home.findViewById(R.id.homestream_recyclerview_photos);
    }

    private static List<String> ids(RecyclerView grid) {
        // The order is the adapter's own, so it can be compared with the backend's newest-first
        // order.
        return ((PhotosAdapter) grid.getAdapter()).getItems().stream().map(Figure::getId).collect(Collectors.toList());
    }

    @Test
    public void everythingShowsAllPublicFiguresPaged() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        // Even i goes to ann and odd i to bob: 13 and 12 figures, and the grid shows both users'
        // figures.
        for (int i = 0; i < 25; i++) backend.addFigure(i % 2 == 0 ? ann.id : bob.id, "101", null, null);
        List<String> newestFirst = backend.figuresNewestFirst().stream().map(f -> f.id).collect(Collectors.toList());
        openHome();

        RecyclerView grid = openEverything();
        assertEquals("Everything", ((TextView) home.findViewById(R.id.toolbar_textview_title)).getText().toString());
        // The first page holds the 20 newest; the scroll loads the other 5, and all 25 keep the
        // backend's newest-first order.
        assertEquals(newestFirst.subList(0, 20), ids(grid));
        grid.scrollBy(0, 100_000);
        idleUntil("the second page", () -> grid.getAdapter().getItemCount() == 25);
        assertEquals(newestFirst, ids(grid));
    }

    @Test
    public void everythingGetsTheToolbarTapAndDropsAFigureDeletedInItsDetail() {
        Backend.User ann = signIn("ann");
        for (int i = 0; i < 12; i++) backend.addFigure(ann.id, "101", null, null);
        openHome();
        RecyclerView grid = openEverything();

        Figure first = ((PhotosAdapter) grid.getAdapter()).getItems().get(0);
        row(grid, 0).findViewById(R.id.streamfigure_imageview_figure).performClick();
        Intent detail = nextStarted(home, FigureDetailActivity.class);
        // A RESULT_OK carrying "figure_id" stands for the detail reporting that figure deleted;
        // the grid drops from 12 to 11 items.
        shadowOf(home).receiveResult(detail, Activity.RESULT_OK, new Intent().putExtra("figure_id", first.getId()));
        idleUntil("the removal", () -> grid.getAdapter().getItemCount() == 11);
        assertFalse(ids(grid).contains(first.getId()));

        grid.scrollToPosition(10);
        // Position 0 has scrolled off screen once its view holder is gone.
        idleUntil("the scroll", () -> grid.findViewHolderForAdapterPosition(0) == null);
        home.findViewById(R.id.toolbar).performClick();
        // Idles in 20 ms steps, up to 100 times (2 s), until position 0 is bound again, giving the
        // toolbar's scroll back to the top time to run.
        for (int i = 0; i < 100 && grid.findViewHolderForAdapterPosition(0) == null; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        }
        assertTrue(grid.findViewHolderForAdapterPosition(0) != null);
    }

    @Test
    public void everythingStopsItsSpinnerWhenTheListFails() {
        Backend.User ann = signIn("ann");
        backend.addFigure(ann.id, "101", null, null);
        openHome();
        // The token is changed after home has loaded, so only the Everything list request fails.
        ann.token = "revoked";
        home.findViewById(R.id.toolbar_imagebutton_streams).performClick();
        row(home.findViewById(R.id.home_stream_fragment_streams), 2).performClick();
        // The grid's refresh layout exists only once Everything is shown, so both its existence
        // and its stopped spinner are polled.
        idleUntil("the spinner to stop", () -> home.findViewById(R.id.homestream_swiperefreshlayout) != null
                && !((SwipeRefreshLayout) home.findViewById(R.id.homestream_swiperefreshlayout)).isRefreshing());
    }

    @Test
    public void supportButtonOpensTheMessenger() {
        signIn("ann");
        openHome();
        home.findViewById(R.id.toolbar_imagebutton_intercom).performClick();
        // The support button shows an AlertDialog titled "Messenger", taken from Robolectric's
        // latest dialog.
        AlertDialog messenger = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(messenger.isShowing());
        assertEquals("Messenger", shadowOf(messenger).getTitle().toString());
    }
}
