/*
 * Robolectric tests of the home screen's drawer and of streams opened from it, run against the
 * in-memory Backend held in backend. Each test signs a user in and seeds data before
 * openHomeDrawer launches HomeStreamActivity and stores it in home, which visible and the
 * started-activity checks then read. The drawer order asserted in the first test fixes the indexes
 * clicked later: 6 is Birds, 8 Fungi, and 10 and 11 the two info links.
 */
package com.landetec.ui.streams;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.HomeStreamActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class StreamsJobsTest extends JobTest {

    private HomeStreamActivity home;

    /** Home for the signed-in user, with the drawer opened by the toolbar's streams button. */
    private RecyclerView openHomeDrawer() {
        home = launch(HomeStreamActivity.class, HomeStreamActivity.newIntent(app));
        return openDrawer(home);
    }

    /**
     * Valid only after openHomeDrawer has set home; an id with no view in the current layout
     * throws a NullPointerException rather than reading as hidden.
     */
    private boolean visible(int id) {
        return home.findViewById(id).getVisibility() == View.VISIBLE;
    }

    @Test
    public void drawerListsItsEntriesAndAStreamOpensToBeFollowedAndUnfollowed() {
        // Bob's figures are in categories 101 and 106, and the stream selects category 2 from any
        // author, so the grid checks below expect exactly one of them, Luna Moth, to lie under 2
        // in the seeded categories.
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        backend.addFigure(bob.id, "101", null, null);
        backend.addFigure(bob.id, "106", null, null);
        Backend.Stream moths = backend.addStream(bob.id, "Moths of Bob", true,
                Collections.singletonList("2"), Collections.emptyList());

        RecyclerView drawer = openHomeDrawer();
        assertEquals(Arrays.asList("Streams", "Following", "Everything", "You", "Guides",
                "Field Guide | Identify anything in nature", "Birds", "Plants | Identify plants and flowers",
                "Fungi | Identify mushrooms and other fungi", "Dragonflies | Identify dragonflies and damselflies",
                "Getting started", "Terms & privacy"), rowTexts(drawer));

        // The drawer lists no user streams in this flavour; a stream opens as its rows would open it.
        // One left before it loads puts no button on the next screen; one that fails stops its spinner.
        home.onStreamClicked(moths.id, moths.name);
        home.onFollowingClicked();
        idleAWhile();
        assertFalse(visible(R.id.toolbar_imagebutton_follow));
        // Private and owned by bob, so this is the load expected to fail for ann; the wait allows
        // a null spinner because the detail layout may not be inflated yet.
        Backend.Stream hidden = backend.addStream(bob.id, "Bob's own", false,
                Collections.singletonList("2"), Collections.emptyList());
        home.onStreamClicked(hidden.id, hidden.name);
        idleUntil("the spinner to stop", () -> {
            SwipeRefreshLayout spinner = home.findViewById(R.id.streamdetail_swiperefreshlayout);
            return spinner != null && !spinner.isRefreshing();
        });
        home.onStreamClicked(moths.id, moths.name);
        idleUntil("the stream's follow button", () -> visible(R.id.toolbar_imagebutton_follow));
        assertEquals("Moths of Bob", ((TextView) home.findViewById(R.id.toolbar_textview_title)).getText().toString());
        RecyclerView grid = home.findViewById(R.id.streamdetail_recyclerview);
        assertEquals("Luna Moth", texts(row(grid, 0)).get(0));
        assertEquals(1, grid.getAdapter().getItemCount());
        assertFalse(visible(R.id.toolbar_imagebutton_intercom));

        // Following is checked both by the buttons swapping and in the backend's stored state, so
        // a button change without a request still fails the contains check.
        home.findViewById(R.id.toolbar_imagebutton_follow).performClick();
        idleUntil("the unfollow button", () -> visible(R.id.toolbar_imagebutton_unfollow));
        assertTrue(ann.followedStreams.contains(moths.id));
        assertFalse(visible(R.id.toolbar_imagebutton_follow));

        home.findViewById(R.id.toolbar_imagebutton_unfollow).performClick();
        idleUntil("the follow button", () -> visible(R.id.toolbar_imagebutton_follow));
        assertFalse(ann.followedStreams.contains(moths.id));
        assertFalse(visible(R.id.toolbar_imagebutton_unfollow));
    }

    @Test
    public void guideRowsOpenTheInstalledAppOrElseItsStorePage() {
        signIn("ann");
        ComponentName fungi = new ComponentName("com.landetec.fungi", "com.landetec.fungi.Main");
        // Fungi gets a launcher activity, so its row can open it directly; no birds package
        // exists, and the only https VIEW handler for play.google.com is the store activity that
        // the Birds row falls back to.
        install(fungi, new IntentFilter(Intent.ACTION_MAIN), Intent.CATEGORY_LAUNCHER, null);
        install(new ComponentName("com.android.vending", "com.android.vending.Store"),
                new IntentFilter(Intent.ACTION_VIEW), Intent.CATEGORY_DEFAULT, "play.google.com");
        RecyclerView drawer = openHomeDrawer();

        row(drawer, 8).performClick();
        Intent launch = shadowOf(home).getNextStartedActivity();
        assertEquals(fungi, launch.getComponent());

        row(drawer, 6).performClick();
        Intent store = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.landetec.birds", store.getDataString());
        assertEquals("com.android.vending", store.getPackage());
    }

    /**
     * Registers a package, one activity and one filter with Robolectric's package manager; given a
     * host, the filter matches only https URLs on that host, on any port.
     */
    private void install(ComponentName activity, IntentFilter filter, String category, String host) {
        PackageInfo info = new PackageInfo();
        info.packageName = activity.getPackageName();
        shadowOf(app.getPackageManager()).installPackage(info);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(activity);
        filter.addCategory(category);
        if (host != null) {
            filter.addDataScheme("https");
            filter.addDataAuthority(host, null);
        }
        // The activity is added before this call, which declares a checked NameNotFoundException
        // for unknown components; any exception becomes an AssertionError so the test fails here.
        try {
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(activity, filter);
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    @Test
    public void infoLinksOpenGettingStartedAndTheTermsInACustomTab() {
        signIn("ann");
        RecyclerView drawer = openHomeDrawer();
        List<String> urls = Arrays.asList("https://docs.example/getting-started", "http://app.example/terms");
        for (int i = 0; i < 2; i++) {
            // The click goes to the link's inner text view, not to the row; urls.get(i) pairs with
            // row 10 + i, and the session extra marks the started intent as a Custom Tabs launch.
            row(drawer, 10 + i).findViewById(R.id.infolink_textview).performClick();
            Intent tab = shadowOf(home).getNextStartedActivity();
            assertEquals(urls.get(i), tab.getDataString());
            assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));
        }
    }
}
