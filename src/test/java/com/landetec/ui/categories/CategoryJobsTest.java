package com.landetec.ui.categories;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.landetec.JobTest;
import com.landetec.core.LoadingDialogFragment;
import com.landetec.lepsnap.R;
import com.landetec.models.Category;
import com.landetec.models.Figure;
import com.landetec.stubs.Backend;
import com.landetec.ui.distributionmaps.DistributionMapsActivity;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.homestream.PhotosAdapter;
import com.landetec.ui.publish.PhotoSelectionActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class CategoryJobsTest extends JobTest {

    @Test
    public void categoriesTabBrowsesFollowedFiguresAndPublishesIntoCategory() {
        Backend.User ann = signIn("ann");
        // Carl is not followed, so his figure must stay out of the Following view.
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        Backend.User carl = backend.addUser("carl", "pw", "token-carl");
        backend.follow(ann.id, bob.id);
        Backend.Figure monarch = backend.addFigure(bob.id, "101", 31.72, -110.88);
        backend.addFigure(carl.id, "104", 51.478, -0.295);

        CategoryBrowsingActivity browsing = openCategoriesTab();
        assertEquals("Following", ((TextView) browsing.findViewById(R.id.categorybrowsing_textview_title)).getText().toString());
        assertEquals(List.of("Everything"), tabNames(browsing));
        // Before any pick, only the top tiles show and the breadcrumb holds just Everything.
        assertEquals(List.of("Butterflies", "Moths"), categoryNames(browsing));

        categoryItem(browsing, "Butterflies").performClick();
        idleUntil("the children of Butterflies", () -> categoryNames(browsing).contains("Nymphalidae"));
        // Tapping a tile moves the pager to a new page. settle steps that scroll so the breadcrumb
        // and the current page agree before they are read.
        settle(browsing);
        assertEquals(List.of("Everything", "Butterflies"), tabNames(browsing));

        // Figures of the children are listed, but only those of followed users.
        browsing.findViewById(R.id.categorybrowsing_tabelement_figures).performClick();
        idleUntil("the figures of Butterflies", () -> !figureIds(browsing).isEmpty());
        assertEquals(List.of(monarch.id), figureIds(browsing));

        browsing.findViewById(R.id.categorybrowsing_tabelement_publish).performClick();
        Intent publish = nextStarted(browsing, PhotoSelectionActivity.class);
        // Publishing from inside Butterflies carries its id, "1", and flow 0 to photo selection.
        assertEquals("1", publish.getStringExtra("selected_category_id"));
        assertEquals(0, publish.getIntExtra("flow", -1));
    }

    @Test
    public void figuresTabAndMinimapClusterPageThroughAllFigures() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        backend.follow(ann.id, bob.id);
        List<String> monarchs = new ArrayList<>();
        // Inserting at index 0 keeps the expected list newest first, the order the list and the
        // strip must show: the 25th figure added comes first.
        for (int i = 0; i < 25; i++) monarchs.add(0, backend.addFigure(bob.id, "101", 31.72, -110.88).id);
        // This figure in category "106" sits at the same spot, and neither the figure list nor the
        // cluster strip may show it.
        backend.addFigure(bob.id, "106", 31.72, -110.88);

        CategoryBrowsingActivity browsing = openCategoriesTab();
        categoryItem(browsing, "Butterflies").performClick();
        idleUntil("the children of Butterflies", () -> categoryNames(browsing).contains("Nymphalidae"));
        settle(browsing);
        browsing.findViewById(R.id.categorybrowsing_tabelement_figures).performClick();
        // Figures come in pages of 20: 20 at first, then the other 5 once the end is reached, for
        // 25.
        idleUntil("the first page of figures", () -> figureIds(browsing).size() == 20);
        // Scrolling far past the end brings the list to its last row, which is what asks for the
        // next page.
        pageList(browsing, R.id.photolist_recyclerview).scrollBy(0, 100_000);
        idleUntil("the second page of figures", () -> figureIds(browsing).size() == 25);
        assertEquals(monarchs, figureIds(browsing));

        // The minimap gets the clusters of Butterflies; a tap lists that cluster's Butterflies only.
        View map = currentPage(browsing).getChildFragmentManager().findFragmentById(R.id.categorybrowsing_layout_map).getView();
        // The map may not take a tap yet, so the tap is repeated on every poll until some activity
        // has been started.
        idleUntil("a cluster to tap", () -> {
            tap(map);
            return shadowOf(browsing).peekNextStartedActivity() != null;
        });
        Intent cluster = nextStarted(browsing, DistributionMapsActivity.class);
        // The cluster Intent carries the Butterflies category, id "1", so the strip lists
        // Butterflies only.
        assertEquals("1", ((Category) cluster.getParcelableExtra("category")).getId());
        DistributionMapsActivity distribution = launch(DistributionMapsActivity.class, cluster);
        RecyclerView strip = distribution.findViewById(R.id.distributionmaps_recyclerview_figures);
        idleUntil("the first page of the cluster", () -> ids(strip).size() == 20);
        // The strip scrolls sideways, so the same overshoot is applied on x.
        strip.scrollBy(100_000, 0);
        idleUntil("the second page of the cluster", () -> ids(strip).size() == 25);
        assertEquals(monarchs, ids(strip));
    }

    @Test
    public void categoryLinkOpensItsBreadcrumbAndLeafFigures() {
        Backend.User ann = signIn("ann");
        Backend.Figure monarch = backend.addFigure(ann.id, "101", 31.72, -110.88);
        Backend.Figure farMonarch = backend.addFigure(ann.id, "101", 31.72, -100.5);
        backend.addFigure(ann.id, "102", 31.72, -110.88);
        // The Intent a figure's category link builds.
        CategoryBrowsingActivity browsing = launch(CategoryBrowsingActivity.class,
                CategoryBrowsingActivity.newIntent(app, null, null, false, "101"));
        // The breadcrumb is built from the link's category "101" up to its top-level ancestor.
        idleUntil("the breadcrumb", () -> tabNames(browsing).contains("Monarch"));
        settle(browsing);
        assertEquals(List.of("Butterflies", "Nymphalidae", "Monarch"), tabNames(browsing));
        // A species has no children, so its figures show at once.
        idleUntil("the figures of Monarch", () -> !figureIds(browsing).isEmpty());
        // Figure "102" is left out because Monarch is "101". The two Monarchs show newest first,
        // so farMonarch, added last, leads.
        assertEquals(List.of(farMonarch.id, monarch.id), figureIds(browsing));
        // The minimap fits the figures, here about 1000 km apart, into view.
        GoogleMap[] minimap = new GoogleMap[1];
        ((SupportMapFragment) currentPage(browsing).getChildFragmentManager().findFragmentById(R.id.categorybrowsing_layout_map))
                .getMapAsync(map -> minimap[0] = map);
        // The camera's zoom rising above 4 is taken as the sign that the minimap framed both
        // figures.
        idleUntil("the minimap fitted", () -> minimap[0] != null && minimap[0].getCameraPosition().zoom > 4);
    }

    @Test
    public void unknownCategoryLinkShowsTheError() {
        signIn("ann");
        CategoryBrowsingActivity browsing = launch(CategoryBrowsingActivity.class,
                CategoryBrowsingActivity.newIntent(app, null, null, false, "999"));
        // The failed lookup must end in this snackbar, with the loading dialog gone.
        idleUntil("the error", () -> shownSnackbar(browsing) != null);
        assertEquals("No such category", shownSnackbar(browsing));
        assertNull(browsing.getSupportFragmentManager().findFragmentByTag(LoadingDialogFragment.TAG));
    }

    /**
     * Reads the snackbar's text view from the decor view; returns null while no snackbar is
     * attached.
     */
    private static String shownSnackbar(CategoryBrowsingActivity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Opens Home, taps the category tab and launches the recorded Intent, returning once the first
     * grid tiles are laid out.
     */
    private CategoryBrowsingActivity openCategoriesTab() {
        HomeStreamActivity home = launch(HomeStreamActivity.class, HomeStreamActivity.newIntent(app));
        home.findViewById(R.id.homestream_tabelement_category).performClick();
        CategoryBrowsingActivity browsing = launch(CategoryBrowsingActivity.class, nextStarted(home, CategoryBrowsingActivity.class));
        idleUntil("the top categories", () -> !categoryNames(browsing).isEmpty());
        return browsing;
    }

    /**
     * Steps this screen's pager through its scroll frames.
     */
    private static void settle(CategoryBrowsingActivity activity) {
        settle((ViewPager) activity.findViewById(R.id.categorybrowsing_view_pager));
    }

    /**
     * Sends a single ACTION_UP at the view's centre; for a 400 by 300 map that is (200, 150). The
     * event is recycled once dispatched.
     */
    private static void tap(View view) {
        long now = SystemClock.uptimeMillis();
        MotionEvent up = MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, view.getWidth() / 2f, view.getHeight() / 2f, 0);
        view.dispatchTouchEvent(up);
        up.recycle();
    }

    /**
     * Each tab's custom view is read as a TextView, which gives the breadcrumb labels in tab
     * order.
     */
    private static List<String> tabNames(CategoryBrowsingActivity activity) {
        TabLayout tabs = activity.findViewById(R.id.categorybrowsing_tab_layout);
        List<String> names = new ArrayList<>();
        for (int i = 0; i < tabs.getTabCount(); i++) {
            names.add(((TextView) tabs.getTabAt(i).getCustomView()).getText().toString());
        }
        return names;
    }

    /**
     * Returns null while the pager has no adapter or no pages, which lets callers poll before the
     * first page exists.
     */
    private static CategoryBrowseFragment currentPage(CategoryBrowsingActivity activity) {
        ViewPager pager = activity.findViewById(R.id.categorybrowsing_view_pager);
        if (pager.getAdapter() == null || pager.getAdapter().getCount() == 0) return null;
        return (CategoryBrowseFragment) ((CategoryBrowsingPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    private static RecyclerView pageList(CategoryBrowsingActivity activity, int id) {
        CategoryBrowseFragment page = currentPage(activity);
        // Returns null until the page's view has been created.
        return page == null || page.getView() == null ? null : page.getView().findViewById(id);
    }

    /** The category tiles on screen (the first rows of the grid). */
    private static List<String> categoryNames(CategoryBrowsingActivity activity) {
        List<String> names = new ArrayList<>();
        RecyclerView list = pageList(activity, R.id.categorylist_recyclerview);
        // Only attached children are read, so tiles scrolled off the grid are missed; a missing
        // list gives an empty result.
        for (int i = 0; list != null && i < list.getChildCount(); i++) {
            names.add(((TextView) list.getChildAt(i).findViewById(R.id.category_textview_primary)).getText().toString());
        }
        return names;
    }

    private static View categoryItem(CategoryBrowsingActivity activity, String name) {
        RecyclerView list = pageList(activity, R.id.categorylist_recyclerview);
        // The name must be among the attached tiles. Its index in categoryNames is the child
        // index, since both walk the same children in order.
        return list.getChildAt(categoryNames(activity).indexOf(name));
    }

    private static List<String> figureIds(CategoryBrowsingActivity activity) {
        RecyclerView list = pageList(activity, R.id.photolist_recyclerview);
        // An empty list is returned while the page has no figure list, so waits on it can poll
        // from the start.
        return list == null ? new ArrayList<>() : ids(list);
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Reads the adapter's items, not the laid-out rows, so the count includes figures scrolled
        // out of view.
        for (Figure figure : ((PhotosAdapter) list.getAdapter()).getItems()) ids.add(figure.getId());
        return ids;
    }
}
