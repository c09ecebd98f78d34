/*
 * Robolectric tests that drive the figure detail screen against a stub backend. Each test seeds
 * users and figures in `backend`, opens FigureDetailActivity with the fetched list, waits for the
 * page to fill, then taps views and checks the started intents, backend maps or the clipboard.
 * openDetail must run after all seeding, because it fetches the list once through the API and
 * stores it with FigureUtils.setFigureList before launching. shownPage then finds the pager's
 * current page and waits for its username, and click idles the main looper after every tap so
 * posted work runs before the assertions.
 */
package com.landetec.ui.figuredetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landetec.JobTest;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.models.User;
import com.landetec.stubs.Backend;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.fullscreen.FullScreenActivity;
import com.landetec.ui.likes.LikesActivity;
import com.landetec.ui.mapview.MapViewActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.FigureUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/** Figure detail, likes, share and full-screen images. */
@Config(qualifiers = "w360dp-h1400dp")
public class FigureDetailJobsTest extends JobTest {

    /**
     * Filled by givenBobsMonarch or directly by a test; tests read their ids and change the stub
     * figure before opening the detail.
     */
    private Backend.User bob;
    private Backend.Figure monarch;

    private void givenBobsMonarch() {
        bob = backend.addUser("bob", "pw", "token-bob");
        monarch = backend.addFigure(bob.id, "101", null, null);
        // Set on the stub object after creation; openDetail fetches only later, so the detail sees
        // this place.
        monarch.placeId = "503";
    }

    /** The "Everything" grid's list, handed over and opened on the figure as the grid does it. */
    private FigureDetailActivity openDetail(String figureId) {
        // blockingFirst waits for the first emission, so the list holds every figure seeded up to
        // now.
        List<Figure> figures = app.getAppComponent().provideChromaApiV2().getFigures(null).blockingFirst().getFigures();
        FigureUtils.setFigureList(figures);
        Figure shown = null;
        // If no figure has the id, shown stays null and is handed to newIntent as it is; with
        // duplicates the last match wins.
        for (Figure figure : figures) if (figure.getId().equals(figureId)) shown = figure;
        return launch(FigureDetailActivity.class, FigureDetailActivity.newIntent(app, shown, false, false));
    }

    /** The detail page on screen, once its figure has arrived. */
    private static View shownPage(FigureDetailActivity detail) {
        // The pager's current item picks which page fragment to look up.
        int position = ((ViewPager) detail.findViewById(R.id.figure_details_view_pager)).getCurrentItem();
        // the tag FragmentPagerAdapter gives its pages
        View page = detail.getSupportFragmentManager()
                .findFragmentByTag("android:switcher:" + R.id.figure_details_view_pager + ":" + position).getView();
        // A non-empty username is taken as the sign that the figure's data has arrived; until then
        // the other views may still be blank.
        idleUntil("figure detail", () -> ((TextView) page.findViewById(R.id.figuredetail_textview_username)).length() > 0);
        return page;
    }

    /**
     * Depth-first search that returns the first TextView, the view itself included, whose text
     * contains the substring rather than equals it, so "14 July 2019" is found inside a longer
     * label; returns null when nothing matches.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text)) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void click(View view) {
        // Idling the main looper right after the tap runs what the click posted, so a started
        // activity or changed view can be asserted on the next line.
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pullDown(View view) {
        // All four events share the time `now` and x = 100; the drag runs from y = 100 to y =
        // 1000, a 900 px pull downward with two moves before the release.
        long now = SystemClock.uptimeMillis();
        for (int[] step : new int[][]{{MotionEvent.ACTION_DOWN, 100}, {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_MOVE, 1000}, {MotionEvent.ACTION_UP, 1000}}) {
            view.dispatchTouchEvent(MotionEvent.obtain(now, now, step[0], 100, step[1], 0));
        }
    }

    @Test
    public void detailShowsTheFigureAndOpensOwnerCategoryPlaceAndLink() {
        signIn("ann");
        givenBobsMonarch();
        // The stored date "2019-07-14" is expected to show as "14 July 2019".
        monarch.captureDate = "2019-07-14";
        monarch.weblink = "https://example.org/monarch";
        JsonObject wingspan = new JsonObject();
        wingspan.addProperty("value", "95");
        wingspan.addProperty("units", "mm");
        // A field value with separate value and units, expected on screen as "95 mm".
        monarch.fieldValues.put("320", wingspan);

        FigureDetailActivity detail = openDetail(monarch.id);
        View page = shownPage(detail);
        // The info rows load after the username, so the page is polled again for the place name
        // before any row is clicked.
        idleUntil("info rows", () -> withText(page, "Madera Canyon") != null);
        assertEquals("bob", ((TextView) page.findViewById(R.id.figuredetail_textview_username)).getText().toString());
        // The figure has a single photo, so the image pager holds exactly one page.
        assertEquals(1, ((ViewPager) page.findViewById(R.id.figuredetail_viewpager_images)).getAdapter().getCount());
        assertNotNull(withText(page, "14 July 2019"));
        assertNotNull(withText(page, "95 mm"));

        click(page.findViewById(R.id.figuredetail_toolbar));
        // Tapping the toolbar opens the owner's profile, passed as a parcelable "user".
        assertEquals(bob.id, ((User) nextStarted(detail, ProfileActivity.class).getParcelableExtra("user")).getId());
        // The label's parent row is clicked, not the TextView itself; the category row starts
        // browsing category "101".
        click((View) withText(page, "Monarch").getParent());
        assertEquals("101", nextStarted(detail, CategoryBrowsingActivity.class).getStringExtra("category_id"));
        click((View) withText(page, "Madera Canyon").getParent());
        assertEquals(monarch.id, ((Figure) nextStarted(detail, MapViewActivity.class).getParcelableExtra("figure")).getId());
        click(page.findViewById(R.id.figuredetail_imagebutton_weblink));
        // The web link opens in a custom tab: the intent carries the URL as its data plus the
        // custom tabs session extra.
        Intent tab = shadowOf(detail).getNextStartedActivity();
        assertEquals("https://example.org/monarch", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        // Pulling the pull-back layout down far enough finishes the detail activity.
        pullDown(detail.findViewById(R.id.figuredetail_pullbacklayout));
        assertTrue(detail.isFinishing());
    }

    @Test
    public void aFigureGoneFromTheBackendShowsTheErrorInDetailAndFullScreen() {
        signIn("ann");
        givenBobsMonarch();
        Backend.Figure gone = backend.addFigure(bob.id, "102", null, null);
        // The list is fetched while both figures exist, then `gone` is removed from the backend,
        // so the grid still offers it but any later load of it fails.
        List<Figure> grid = app.getAppComponent().provideChromaApiV2().getFigures(null).blockingFirst().getFigures();
        backend.figures.remove(gone.id);
        FigureUtils.setFigureList(grid);

        // Opened on the first figure of the fetched list; the error text is searched in the whole
        // window, not only the page.
        FigureDetailActivity detail = launch(FigureDetailActivity.class, FigureDetailActivity.newIntent(app, grid.get(0), false, false));
        idleUntil("error shown", () -> withText(detail.getWindow().getDecorView(), "No such figure") != null);

        ((ViewPager) detail.findViewById(R.id.figure_details_view_pager)).setCurrentItem(1);
        // Page 1 must still load its username through shownPage before its image is tapped.
        ViewPager images = shownPage(detail).findViewById(R.id.figuredetail_viewpager_images);
        idleUntil("image", () -> images.getChildCount() == 1);
        click(images.getChildAt(0));
        // The full-screen screen opened from this page is expected to show the same "No such
        // figure" error.
        FullScreenActivity fullScreen = launch(FullScreenActivity.class, nextStarted(detail, FullScreenActivity.class));
        idleUntil("error shown", () -> withText(fullScreen.getWindow().getDecorView(), "No such figure") != null);
    }

    @Test
    public void likeAndUnlikeReachTheBackendAndTheCountFollows() {
        Backend.User ann = signIn("ann");
        givenBobsMonarch();
        FigureDetailActivity detail = openDetail(monarch.id);
        shownPage(detail);
        TextView count = detail.findViewById(R.id.figuredetail_textview_likecount);
        // The like count stays hidden while the figure has no likes.
        assertEquals(View.INVISIBLE, count.getVisibility());

        click(detail.findViewById(R.id.figuredetail_tabelement_like));
        // Liking is checked on the backend first; the count label is asserted only after the like
        // is stored.
        idleUntil("liked", () -> monarch.likes.containsKey(ann.id));
        assertEquals("1", count.getText().toString());
        assertEquals(View.VISIBLE, count.getVisibility());

        click(detail.findViewById(R.id.figuredetail_tabelement_like));
        // Unliking empties the backend's likes map, and the count returns to "0" and is hidden
        // again.
        idleUntil("unliked", monarch.likes::isEmpty);
        assertEquals("0", count.getText().toString());
        assertEquals(View.INVISIBLE, count.getVisibility());
    }

    @Test
    public void ownersLikeTabListsLikersToFollowAndIsOffWithoutLikes() {
        // Signed in as the owner, so the like tab opens the list of likers instead of liking.
        bob = signIn("bob");
        Backend.User ann = backend.addUser("ann", "pw", "token-ann");
        // Added before monarch and left without likes; it ends up at index 1 of the fetched list.
        Backend.Figure unliked = backend.addFigure(bob.id, "102", null, null);
        monarch = backend.addFigure(bob.id, "101", null, null);
        monarch.likes.put(ann.id, 1L);

        FigureDetailActivity detail = openDetail(monarch.id);
        shownPage(detail);
        View likeTab = detail.findViewById(R.id.figuredetail_tabelement_like);
        // The tab is enabled because the owner's figure has one like.
        assertTrue(likeTab.isEnabled());
        click(likeTab);
        LikesActivity likes = launch(LikesActivity.class, nextStarted(detail, LikesActivity.class));
        RecyclerView likers = likes.findViewById(R.id.likes_recyclerview);
        idleUntil("likers", () -> withText(likers, "ann") != null);
        View row = likers.getChildAt(0);
        click(row.findViewById(R.id.likeruser_imagebutton_follow));
        // Following from the likers list adds ann to the signed-in owner's following map on the
        // backend.
        idleUntil("followed", () -> bob.following.containsKey(ann.id));
        // The row is looked up again from the list instead of reusing `row`.
        click(likers.getChildAt(0).findViewById(R.id.likeruser_imagebutton_unfollow));
        idleUntil("unfollowed", bob.following::isEmpty);

        ((ViewPager) detail.findViewById(R.id.figure_details_view_pager)).setCurrentItem(1);
        // The second page shows the figure without likes.
        assertEquals(unliked.id, FigureUtils.getFigureList().get(1).getId());
        // The same tab view, found on the activity, now reports disabled for the page without
        // likes.
        assertFalse(likeTab.isEnabled());
    }

    /** Opens the share sheet and taps one of its items. */
    private static void share(FigureDetailActivity detail, int item) {
        click(detail.findViewById(R.id.figuredetail_tabelement_share));
        // The sheet is found by OptionsBottomSheet.TAG after the share tab's click has been idled.
        DialogFragment sheet = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag(OptionsBottomSheet.TAG);
        click(sheet.getDialog().findViewById(item));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void shareSheetSendsTheIntentOrCopiesLinks() {
        signIn("ann");
        givenBobsMonarch();
        FigureDetailActivity detail = openDetail(monarch.id);
        shownPage(detail);
        ClipboardManager clipboard = (ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE);

        share(detail, R.id.share_this_figure);
        // Sharing the figure starts a chooser that wraps an ACTION_SEND whose text ends with the
        // figure's backend URL.
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertTrue(send.getStringExtra(Intent.EXTRA_TEXT).endsWith(backend.url() + "figures/" + monarch.id));

        share(detail, R.id.copy_photo_link);
        // startsWith leaves room for anything after "?out=png" in the photo link.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .startsWith(backend.url() + "media/" + monarch.photos.get(0).image.name + "?out=png"));
        share(detail, R.id.copy_figure_link);
        // Built as the screen is expected to build it: a created time on 14 July 2019 formats as
        // "14 July 2019", so the copied text ends ", on 14 July 2019, by bob <url>figures/<id>".
        String created = new SimpleDateFormat("d MMMM yyyy", Locale.ENGLISH).format(new Date(monarch.created));
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString()
                .endsWith(", on " + created + ", by bob " + backend.url() + "figures/" + monarch.id));
        share(detail, R.id.copy_category_link);
        // The category link ends with the figure's category id, 101.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith(backend.url() + "categories/101"));
    }

    @Test
    public void anImageOpensFullScreenOnTheFiguresImages() {
        signIn("ann");
        givenBobsMonarch();
        Backend.Photo second = new Backend.Photo();
        second.pk = "second";
        // The second photo reuses the first one's image and differs only by pk, which is enough
        // for a two-page image pager.
        second.image = monarch.photos.get(0).image;
        monarch.photos.add(second);
        FigureDetailActivity detail = openDetail(monarch.id);
        ViewPager images = shownPage(detail).findViewById(R.id.figuredetail_viewpager_images);
        idleUntil("images", () -> images.getAdapter().getCount() == 2);
        // The pager is moved to the second image, then the looper idled so its page is laid out
        // before the tap.
        images.setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();

        click(images.getChildAt(1));
        Intent intent = nextStarted(detail, FullScreenActivity.class);
        // The tapped image's position is passed as "figure_image_index".
        assertEquals(1, intent.getIntExtra("figure_image_index", -1));
        FullScreenActivity fullScreen = launch(FullScreenActivity.class, intent);
        ViewPager figures = fullScreen.findViewById(R.id.fullscreen_viewpager_images);
        // The outer full-screen pager holds one page per figure; here one, itself a pager over the
        // figure's two images.
        idleUntil("full-screen images", () -> figures.getChildCount() == 1
                && ((ViewPager) figures.getChildAt(0)).getAdapter().getCount() == 2);
        // The inner pager opens on the image that was tapped, index 1.
        assertEquals(1, ((ViewPager) figures.getChildAt(0)).getCurrentItem());

        click(fullScreen.findViewById(R.id.fullscreen_imagebutton_close));
        assertTrue(fullScreen.isFinishing());
    }
}
