/*
 * Drives the search screen, reached from the home stream's search tab, against a backend seeded
 * with users and streams, and checks the names the results list shows. Typing only changes the
 * list after the main looper runs, so each check waits until the adapter turns from the history
 * adapter into the results adapter. The tabs filter one result set, and tapping the selected tab
 * again lifts the filter. Opening a result stores it in the signed-in user's history, which a
 * later search screen lists until its "Clear history" row empties it.
 */
package com.landetec.ui.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.HomeStreamActivity;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class SearchJobsTest extends JobTest {

    /**
     * Reaches search as a user does: home first, then its search tab, then a launch of the Intent
     * that home started for SearchActivity.
     */
    private SearchActivity openSearch() {
        HomeStreamActivity home = launch(HomeStreamActivity.class, HomeStreamActivity.newIntent(app));
        home.findViewById(R.id.homestream_tabelement_search).performClick();
        return launch(SearchActivity.class, nextStarted(home, SearchActivity.class));
    }

    /** The name of each row: its first text, without the keywords a category adds after " | ". */
    private static List<String> names(RecyclerView list) {
        List<String> names = new ArrayList<>();
        // Because split takes a regular expression, the bar is escaped; a first text of "A | b, c"
        // gives the name "A", and a text without " | " stays whole.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) names.add(texts(row(list, i)).get(0).split(" \\| ")[0]);
        return names;
    }

    private static void tap(SearchActivity search, int tabId) {
        // Queued main-thread work from the previous step runs first, so the tab is clicked on a
        // list that already holds its results.
        shadowOf(Looper.getMainLooper()).idle();
        search.findViewById(tabId).performClick();
    }

    @Test
    public void twoCharactersListUsersCategoriesPlacesAndStreamsWhichTheTabsFilter() {
        Backend.User ann = signIn("ann");
        backend.addUser("morgan", "pw", "token-morgan");
        backend.addStream(ann.id, "Moths of Arizona", true, Collections.singletonList("2"), Collections.emptyList());
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.search_recyclerview_results);
        EditText query = search.findViewById(R.id.search_edittext_query);

        // One character shows nothing new: after waiting, the list still holds the history
        // adapter.
        query.setText("m");
        idleAWhile();
        assertTrue("one character searches nothing", results.getAdapter() instanceof SearchHistoryAdapter);
        query.setText("mo");
        idleUntil("the results", () -> results.getAdapter() instanceof SearchResultsAdapter);
        // Users come first, then categories, places and streams; the tab checks below confirm each
        // group.
        List<String> all = Arrays.asList("morgan", "Moths", "Hawk moths", "Giant silk moths", "Tiger and underwing moths",
                "Monarch", "Luna Moth", "Madera Canyon", "Monteverde", "Moths of Arizona");
        assertEquals(all, names(results));

        tap(search, R.id.search_tabelement_location);
        assertEquals(Arrays.asList("Madera Canyon", "Monteverde"), names(results));
        tap(search, R.id.search_tabelement_streams);
        assertEquals(Collections.singletonList("Moths of Arizona"), names(results));
        tap(search, R.id.search_tabelement_author);
        assertEquals(Collections.singletonList("morgan"), names(results));
        tap(search, R.id.search_tabelement_category);
        // subList(1, 7) holds the six names from "Moths" to "Luna Moth", so the category tab keeps
        // exactly the middle of the full list.
        assertEquals(all.subList(1, 7), names(results));
        // Tapping the category tab a second time clears the filter, and the full list of ten
        // returns.
        tap(search, R.id.search_tabelement_category);
        assertEquals(all, names(results));
    }

    @Test
    public void anOpenedResultGoesIntoTheHistoryWhichClearingEmpties() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        backend.addFigure(bob.id, "106", null, null);
        Backend.Stream stream = backend.addStream(bob.id, "Moths of Bob", true, Collections.singletonList("2"), Collections.emptyList());
        SearchActivity search = openSearch();
        RecyclerView results = search.findViewById(R.id.search_recyclerview_results);
        ((EditText) search.findViewById(R.id.search_edittext_query)).setText("moths of");
        idleUntil("the results", () -> results.getAdapter() instanceof SearchResultsAdapter);

        // The only row for "moths of" is Bob's stream; it opens inside the search screen, which
        // shows once its follow button is visible.
        row(results, 0).performClick();
        idleUntil("the stream's follow button",
                () -> search.findViewById(R.id.search_imagebutton_follow).getVisibility() == View.VISIBLE);
        assertEquals("Moths of Bob", ((TextView) search.findViewById(R.id.search_textview_title)).getText().toString());
        RecyclerView grid = search.findViewById(R.id.streamdetail_recyclerview);
        assertEquals("Luna Moth", texts(row(grid, 0)).get(0));
        // The history entry reaches the backend after the click, so the test waits for it; each
        // entry is a type and an id.
        idleUntil("the history entry", () -> ann.history.size() == 1);
        assertEquals(Arrays.asList("stream", stream.id), Arrays.asList(ann.history.get(0)));

        SearchActivity again = openSearch();
        RecyclerView history = again.findViewById(R.id.search_recyclerview_results);
        // An empty query lists the history, and its count of two covers the "Clear history" row
        // plus the one opened stream.
        idleUntil("the history", () -> history.getAdapter().getItemCount() == 2);
        assertEquals(Arrays.asList("Clear history", "Moths of Bob"), names(history));
        // Row 0 is "Clear history"; clicking it empties the backend history and leaves no rows.
        row(history, 0).performClick();
        idleUntil("the cleared history", () -> ann.history.isEmpty());
        assertEquals(0, history.getAdapter().getItemCount());
    }
}
