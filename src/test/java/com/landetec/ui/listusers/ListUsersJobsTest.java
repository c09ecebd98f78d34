/*
 * Drives ListUsersActivity's follower, following and paging behaviour through Robolectric against
 * the Backend that JobTest provides. Tests seed follow relations in that backend, then read its
 * user state back to check that each tap reached it. Each test either opens the list from a
 * profile's follower count or launches it directly with a user id and a list type. It then polls
 * with idleUntil or framesUntil until rows or visibility change. One test swaps the RxJava io
 * scheduler, and the @After hook undoes that before the next test.
 */
package com.landetec.ui.listusers;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.stubs.Backend;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.AuthManager;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Test;

public class ListUsersJobsTest extends JobTest {

    @After
    public void resetSchedulers() {
        // The io handler set through RxJavaPlugins is global, so without this reset later tests
        // would also run their io work on the calling thread.
        RxJavaPlugins.reset();
    }

    @Test
    public void followersOpenFromTheProfileAndEachRowFollowsAndUnfollows() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        Backend.User cat = backend.addUser("cat", "pw", "token-cat");
        // Both bob and cat follow ann, so ann's profile should read "2 followers" and her follower
        // list should hold exactly these two rows.
        backend.follow(bob.id, ann.id);
        backend.follow(cat.id, ann.id);
        ProfileActivity profile = launch(ProfileActivity.class,
                ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));
        idleUntil("the follower count", () -> "2 followers".equals(text(profile.findViewById(R.id.profile_textview_followers))));

        profile.findViewById(R.id.profile_textview_followers).performClick();
        ListUsersActivity list = launch(ListUsersActivity.class, nextStarted(profile, ListUsersActivity.class));
        RecyclerView rows = list.findViewById(R.id.listusers_recyclerview);
        idleUntil("the followers", () -> rows.getAdapter().getItemCount() == 2);
        assertEquals("bob", text(row(rows, 0).findViewById(R.id.listuser_textview_name)));
        assertEquals("cat", text(row(rows, 1).findViewById(R.id.listuser_textview_name)));

        // Tapping follow on bob's row must add bob to ann's following map in the backend; only
        // after that change is the row's button swap awaited.
        row(rows, 0).findViewById(R.id.listuser_imagebutton_follow).performClick();
        idleUntil("the follow", () -> ann.following.containsKey(bob.id));
        framesUntil("the unfollow button", () -> row(rows, 0).findViewById(R.id.listuser_imagebutton_unfollow).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, row(rows, 0).findViewById(R.id.listuser_imagebutton_follow).getVisibility());

        row(rows, 0).findViewById(R.id.listuser_imagebutton_unfollow).performClick();
        idleUntil("the unfollow", () -> !ann.following.containsKey(bob.id));
        framesUntil("the follow button", () -> row(rows, 0).findViewById(R.id.listuser_imagebutton_follow).getVisibility() == View.VISIBLE);
    }

    @Test
    public void emptyListsShowTheirEmptyState() {
        Backend.User ann = signIn("ann");
        // The last argument picks the list, and "followings" and "followers" each show their own
        // empty text.
        ListUsersActivity followings = launch(ListUsersActivity.class, ListUsersActivity.newIntent(app, ann.id, "followings"));
        TextView empty = followings.findViewById(R.id.listusers_textview_emptytext);
        idleUntil("the followings' empty state", () -> empty.getVisibility() == View.VISIBLE);
        assertEquals("Find authors to follow", text(empty));
        assertEquals(View.VISIBLE, followings.findViewById(R.id.listusers_imageview_emptyicon).getVisibility());

        ListUsersActivity followers = launch(ListUsersActivity.class, ListUsersActivity.newIntent(app, ann.id, "followers"));
        TextView none = followers.findViewById(R.id.listusers_textview_emptytext);
        idleUntil("the followers' empty state", () -> none.getVisibility() == View.VISIBLE);
        assertEquals("No followers yet", text(none));
    }

    @Test
    public void pagingGoesOnAfterAFailedPage() {
        // Calls run on the calling thread, so a scroll's request has been answered when it returns.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        // Twenty-five fans, fan0 to fan24, each follow bob; the test expects a first page of 20,
        // so 5 are left for a second page.
        for (int i = 0; i < 25; i++) backend.follow(backend.addUser("fan" + i, "pw", "token-fan" + i).id, bob.id);
        ListUsersActivity list = launch(ListUsersActivity.class, ListUsersActivity.newIntent(app, bob.id, "followers"));
        RecyclerView rows = list.findViewById(R.id.listusers_recyclerview);
        idleUntil("the first page", () -> rows.getAdapter().getItemCount() == 20);

        // With bob out of the backend's users, the page request that the scroll sets off is meant
        // to fail, and the list must keep its 20 rows.
        backend.users.remove(bob.id);
        // A scroll far past the content reaches the end and starts the page request; idling the
        // main looper lets its outcome land before the count is read.
        rows.scrollBy(0, 100_000);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(20, rows.getAdapter().getItemCount());

        // Once bob is back, a small scroll up is enough to ask for the page again; reaching 25
        // shows paging did not stop after the failure.
        backend.users.put(bob.id, bob);
        rows.scrollBy(0, -10);
        idleUntil("the second page", () -> rows.getAdapter().getItemCount() == 25);
    }

    /**
     * Casts without checking, so a view that is not a TextView throws ClassCastException.
     */
    private static String text(View view) {
        return ((TextView) view).getText().toString();
    }
}
