/*
 * Tests the stream-settings flow for a stream's owner: home's edit button starts
 * StreamSettingsActivity, its author and tag rows start StreamSettingsAddItemActivity, and
 * confirming updates the backend and returns a result to home. Robolectric does not run started
 * activities by itself, so each one is launched by hand from the intent the previous screen
 * started. Its result is delivered back with receiveResult on that same intent, and pick does one
 * such picker round trip.
 */
package com.landetec.ui.streams.streamsettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.streams.streamsettings.additem.StreamSettingsAddItemActivity;

import org.junit.Test;

import java.util.Arrays;
import java.util.Collections;

public class StreamSettingsJobsTest extends JobTest {

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** In the picker the settings screen started for this row: searches, adds and removes, then confirms. */
    private void pick(StreamSettingsActivity settings, int rowId, String type, String[] add, String remove) {
        // Runs queued main-thread work first, so the row click sees the settings screen as the
        // previous step left it, for example after an earlier picker result.
        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(rowId).performClick();
        Intent intent = nextStarted(settings, StreamSettingsAddItemActivity.class);
        assertEquals(type, intent.getStringExtra("item_type"));
        StreamSettingsAddItemActivity picker = launch(StreamSettingsAddItemActivity.class, intent);
        RecyclerView results = picker.findViewById(R.id.additem_recyclerview);
        picker.findViewById(R.id.additem_textview_add).performClick();
        EditText search = picker.findViewById(R.id.additem_edittext_search);
        // Searches with the first letter and then the first two letters of add[0]. For "bob" that
        // is "b" and then "bo", which must also list every other name to add or remove, as
        // "bonnie" does; likewise "Mo" covers both Moths and Monarch.
        search.setText(add[0].substring(0, 1));
        idleAWhile();
        assertEquals("one character searches nothing", 0, results.getAdapter().getItemCount());
        search.setText(add[0].substring(0, 2));
        idleUntil("the results", () -> results.getAdapter().getItemCount() > 0);
        for (String name : add) rowNamed(results, name).findViewById(add(type)).performClick();
        // Removes one of the names just added, so the confirmed result holds only the rest.
        rowNamed(results, remove).findViewById(type.equals("author")
                ? R.id.adduser_imagebutton_remove : R.id.addcategory_imagebutton_remove).performClick();
        picker.findViewById(R.id.additem_imagebutton_confirm).performClick();
        // Passing the started intent lets Robolectric match the pending request, so settings
        // receives the picker's result as if the picker had returned.
        shadowOf(settings).receiveResult(intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }

    private static int add(String type) {
        return type.equals("author") ? R.id.adduser_imagebutton_add : R.id.addcategory_imagebutton_add;
    }

    /**
     * Returns the first row whose texts include the name exactly, scanning adapter positions; a
     * name that is not listed fails the test instead of returning null.
     */
    private static View rowNamed(RecyclerView list, String name) {
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            if (texts(row(list, i)).contains(name)) return row(list, i);
        }
        throw new AssertionError(name + " is not listed");
    }

    @Test
    public void ownerRenamesHidesAndRefillsTheStreamAndHomeShowsTheNewTitle() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        backend.addUser("bonnie", "pw", "token-bonnie");
        Backend.Stream stream = backend.addStream(ann.id, "Mine", true, Collections.emptyList(), Collections.emptyList());
        HomeStreamActivity home = launch(HomeStreamActivity.class, HomeStreamActivity.newIntent(app));
        home.onStreamClicked(stream.id, stream.name);
        idleUntil("the edit button", () -> home.findViewById(R.id.toolbar_imagebutton_edit).getVisibility() == View.VISIBLE);
        home.findViewById(R.id.toolbar_imagebutton_edit).performClick();
        Intent settingsIntent = nextStarted(home, StreamSettingsActivity.class);
        StreamSettingsActivity settings = launch(StreamSettingsActivity.class, settingsIntent);
        assertEquals("Mine", text(settings, R.id.streamsettings_edittext_title));
        assertEquals("Public", text(settings, R.id.streamsettings_textview_streamvisibility));

        ((EditText) settings.findViewById(R.id.streamsettings_edittext_title)).setText("Arizona moths");
        // One click flips the stream from public to private, and the label follows at once, with
        // no idling.
        settings.findViewById(R.id.streamsettings_switch_streamvisibility).performClick();
        assertEquals("Private", text(settings, R.id.streamsettings_textview_streamvisibility));
        pick(settings, R.id.streamsettings_layout_authors, "author", new String[]{"bob", "bonnie"}, "bonnie");
        assertEquals("bob", text(settings, R.id.streamsettings_textview_authors));
        pick(settings, R.id.streamsettings_layout_tags, "category", new String[]{"Moths", "Monarch"}, "Monarch");
        assertEquals("Moths", text(settings, R.id.streamsettings_textview_tags));

        shadowOf(Looper.getMainLooper()).idle();
        settings.findViewById(R.id.streamsettings_imagebutton_confirm).performClick();
        // The settings screen is expected to finish only once the update is done, so isFinishing
        // is the wait condition. The asserts then read the Stream object the test created, so they
        // expect the backend to have updated it in place.
        idleUntil("the update", settings::isFinishing);
        assertEquals("Arizona moths", stream.name);
        assertFalse(stream.isPublic);
        assertEquals(Collections.singletonList(bob.id), stream.userIds);
        // Category id 2 is the id the Moths tag is expected to carry in the seeded categories.
        assertEquals(Arrays.asList("2"), stream.categoryIds);

        shadowOf(home).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), shadowOf(settings).getResultIntent());
        assertEquals("Arizona moths", text(home, R.id.toolbar_textview_title));
    }
}
