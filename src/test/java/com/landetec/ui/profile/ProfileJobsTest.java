package com.landetec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.stubs.Backend;
import com.landetec.ui.settings.ProfileSettingsActivity;
import com.landetec.utils.AuthManager;

import org.junit.Test;

public class ProfileJobsTest extends JobTest {

    @Test
    public void profileShowsTheUserAndFollowAndUnfollowReachTheBackend() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        backend.addFigure(bob.id, "1", null, null);
        backend.addFigure(bob.id, "1", null, null);

        ProfileActivity profile = launch(ProfileActivity.class, ProfileActivity.newIntent(app, appUser(bob)));
        idleUntil("bob's figures", () -> photoCount(profile) == 2);
        assertEquals("bob", text(profile, R.id.profile_textview_title));
        assertEquals("bob", text(profile, R.id.profile_textview_name));
        assertEquals("2", text(profile, R.id.profile_textview_figures));
        assertEquals("No followers yet", text(profile, R.id.profile_textview_followers));
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_settings).getVisibility());

        profile.findViewById(R.id.profile_imagebutton_follow).performClick();
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_follow).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_imagebutton_unfollow).getVisibility());
        idleUntil("the follow", () -> "1 follower".equals(text(profile, R.id.profile_textview_followers)));
        assertTrue(ann.following.containsKey(bob.id));

        profile.findViewById(R.id.profile_imagebutton_unfollow).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_imagebutton_follow).getVisibility());
        idleUntil("the unfollow", () -> "No followers yet".equals(text(profile, R.id.profile_textview_followers)));
        assertFalse(ann.following.containsKey(bob.id));
    }

    @Test
    public void ownProfileWithoutFiguresOffersSettingsAndTheFirstFigure() {
        signIn("ann");
        ProfileActivity profile = launch(ProfileActivity.class,
                ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));
        idleUntil("the publish-first-figure cell",
                () -> profile.findViewById(R.id.profile_button_publishfirstfigure).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_imagebutton_settings).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_tabelement_publish).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_follow).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_unfollow).getVisibility());

        profile.findViewById(R.id.profile_imagebutton_settings).performClick();
        nextStarted(profile, ProfileSettingsActivity.class);
    }

    @Test
    public void figureGridLoadsTheNextPageAtItsEnd() {
        signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        for (int i = 0; i < 61; i++) backend.addFigure(bob.id, "1", null, null);

        ProfileActivity profile = launch(ProfileActivity.class, ProfileActivity.newIntent(app, appUser(bob)));
        idleUntil("the first page", () -> photoCount(profile) == 60);
        RecyclerView grid = profile.findViewById(R.id.profile_recyclerview_photos);
        grid.scrollBy(0, 100_000);
        idleUntil("the second page", () -> photoCount(profile) == 61);
    }

    private User appUser(Backend.User user) {
        return app.getAppComponent().provideChromaApi().getUser(user.id).blockingFirst().getUser();
    }

    private static int photoCount(ProfileActivity profile) {
        return ((RecyclerView) profile.findViewById(R.id.profile_recyclerview_photos)).getAdapter().getItemCount();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
