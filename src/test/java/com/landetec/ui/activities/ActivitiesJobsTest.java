package com.landetec.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.stubs.Backend;
import com.landetec.ui.comment.CommentsActivity;
import com.landetec.ui.figuredetail.FigureDetailActivity;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.profile.GetAuthUserService;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.AuthManager;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ActivitiesJobsTest extends JobTest {

    /**
     * Set by annWithFourActivities and null until it runs; the tests read them to check backend
     * state after taps.
     */
    private Backend.User ann;
    private Backend.Figure figure;

    /** Ann's figure liked by bob, then commented by carol, then given a new ID by erin; dave follows ann. */
    private void annWithFourActivities() {
        ann = signIn("ann");
        figure = backend.addFigure(ann.id, "101", null, null);
        long time = System.currentTimeMillis();
        // Timestamps one millisecond apart fix the feed order. The tests expect newest first, so
        // dave's follow (time + 4) heads the list and bob's like (time + 1) ends it.
        figure.likes.put(backend.addUser("bob", "pw", "token-bob").id, time + 1);
        comment("carol", "Lovely", null, time + 2);
        // An empty body with suggested category "102" makes erin's comment the ID suggestion row,
        // which is expected to show Red Admiral and an Accept button.
        comment("erin", "", "102", time + 3);
        backend.addUser("dave", "pw", "token-dave").following.put(ann.id, time + 4);
    }

    private void comment(String username, String body, String suggestedCategoryId, long time) {
        Backend.Comment comment = new Backend.Comment();
        // The id is built from the username, so a second comment by the same user would replace
        // the first in the map.
        comment.id = "comment-" + username;
        comment.figureId = figure.id;
        comment.userId = backend.addUser(username, "pw", "token-" + username).id;
        comment.body = body;
        comment.suggestedCategoryId = suggestedCategoryId;
        comment.created = time;
        backend.comments.put(comment.id, comment);
    }

    private ActivitiesActivity openActivities(HomeStreamActivity home) {
        home.findViewById(R.id.homestream_tabelement_activity).performClick();
        // The click only records the started Intent; launching that recorded Intent is what
        // creates the screen.
        ActivitiesActivity activities = launch(ActivitiesActivity.class, nextStarted(home, ActivitiesActivity.class));
        RecyclerView rows = activities.findViewById(R.id.activities_recyclerview);
        idleUntil("the activities", () -> rows.getAdapter().getItemCount() > 0);
        return activities;
    }

    /** The rows' texts without their relative dates. */
    private static List<String> rowsWithoutDates(RecyclerView rows) {
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            View row = row(rows, i);
            List<String> parts = texts(row);
            // The relative date depends on the clock, so its text is removed by value;
            // List.remove(Object) drops only the first part equal to it.
            parts.remove(((TextView) row.findViewById(R.id.activity_textview_relativedate)).getText().toString());
            texts.add(String.join(" | ", parts));
        }
        return texts;
    }

    @Test
    public void activitiesShowAsRowsAreMarkedReadAndOpenTheirProfileOrFigure() {
        annWithFourActivities();
        // Built as a controller instead of with launch, so the test can pause and resume Home
        // later.
        ActivityController<HomeStreamActivity> homeController =
                Robolectric.buildActivity(HomeStreamActivity.class, HomeStreamActivity.newIntent(app)).setup();
        HomeStreamActivity home = homeController.get();
        // the user refresh Home starts, which updates the badge
        Robolectric.buildIntentService(GetAuthUserService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
        // The badge reads 4, one for each unseen activity seeded above.
        idleUntil("the badge", () -> texts(home.findViewById(R.id.homestream_tabelement_activity)).contains("4"));

        ActivitiesActivity activities = openActivities(home);
        RecyclerView rows = activities.findViewById(R.id.activities_recyclerview);
        assertEquals(Arrays.asList("dave | started following you", "erin | suggested a new ID for | Red Admiral | Vanessa atalanta | Accept",
                "carol | commented on this figure | Lovely", "bob | likes your figure"), rowsWithoutDates(rows));
        // activitiesReadAt stays 0 on the backend until the feed reports it was read.
        idleUntil("marking read", () -> ann.activitiesReadAt > 0);
        assertEquals(0, (int) AuthManager.getAuthenticatedUser(app).getUnseenActivityCount());
        // After a pause and resume, Home's badge must show no number at all.
        homeController.pause().resume();
        assertTrue(texts(home.findViewById(R.id.homestream_tabelement_activity)).stream().noneMatch(t -> t.matches("\\d+")));

        // Row 0 is dave's follow, and its user photo opens dave's profile.
        row(rows, 0).findViewById(R.id.activity_imageview_userphoto).performClick();
        assertEquals("dave", ((User) nextStarted(activities, ProfileActivity.class).getParcelableExtra("user")).getUsername());
        // Row 3, bob's like, opens the figure's detail with the figure in the default_position
        // extra.
        row(rows, 3).performClick();
        Intent detail = nextStarted(activities, FigureDetailActivity.class);
        assertEquals(figure.id, ((Figure) detail.getParcelableExtra("default_position")).getId());
        // Row 2, carol's comment, opens the detail screen, which is expected to start
        // CommentsActivity by itself, so the test waits until something is started.
        row(rows, 2).performClick();
        FigureDetailActivity commented = launch(FigureDetailActivity.class, nextStarted(activities, FigureDetailActivity.class));
        idleUntil("the comments", () -> shadowOf(commented).peekNextStartedActivity() != null);
        assertEquals(figure.id, ((Figure) nextStarted(commented, CommentsActivity.class).getParcelableExtra("figure")).getId());
    }

    @Test
    public void acceptingASuggestedIdUpdatesTheFigureAndTheRowOnce() {
        annWithFourActivities();
        ActivitiesActivity activities = openActivities(launch(HomeStreamActivity.class, HomeStreamActivity.newIntent(app)));
        RecyclerView rows = activities.findViewById(R.id.activities_recyclerview);

        // Row 1 is erin's suggestion of category "102".
        row(rows, 1).findViewById(R.id.activity_button_acceptsuggestion).performClick();
        idleUntil("the applied label", () -> texts(row(rows, 1)).contains("Applied"));
        assertEquals("102", figure.categoryId);
        // Accepting must neither add nor drop a row: the feed still holds four.
        assertEquals(4, rows.getAdapter().getItemCount());
    }
}
