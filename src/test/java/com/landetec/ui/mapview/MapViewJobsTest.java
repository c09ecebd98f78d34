/*
 * Checks MapViewActivity opened on a figure. Its strip must list the figures of the figure's
 * place, the toolbar must name the place and the map camera must centre on the figure. The strip
 * must also page on horizontal scroll. Figures are seeded in the backend with a place id, then
 * fetched through the app's own API so the activity gets the same Figure the detail screen would
 * hold.
 */
package com.landetec.ui.mapview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.gson.JsonParser;
import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.PhotosAdapter;

import org.junit.Test;

import java.util.ArrayList;
import java.util.List;

public class MapViewJobsTest extends JobTest {

    @Test
    public void figurePlaceShowsItsPointAndTheFiguresThere() {
        Backend.User ann = signIn("ann");
        Backend.Figure monarch = figureAt(ann, "503", 31.70, -110.90);
        // luna shares place 503 but has no coordinates; it still belongs in the strip, while the
        // figure at place 504 must not appear.
        Backend.Figure luna = figureAt(ann, "503", null, null);
        figureAt(ann, "504", 32.22, -110.97);

        MapViewActivity map = launch(MapViewActivity.class, MapViewActivity.newIntent(app, appFigure(monarch), null));
        RecyclerView strip = map.findViewById(R.id.mapview_recyclerview_figures);
        idleUntil("the figures of the place", () -> !ids(strip).isEmpty());
        // luna, added after monarch, is expected first.
        assertEquals(List.of(luna.id, monarch.id), ids(strip));
        assertEquals("Madera Canyon", ((Toolbar) map.findViewById(R.id.toolbar)).getTitle().toString());
        // The map fragment may not exist yet, so it is checked for null before its camera is read;
        // latitude is compared exactly against 31.70.
        idleUntil("the camera on the figure", () -> map.mapFragment != null
                && map.mapFragment.getCameraPosition().target.latitude == 31.70);
        CameraPosition camera = map.mapFragment.getCameraPosition();
        assertEquals(-110.90, camera.target.longitude, 1e-9);
        // Only an upper bound of 12 is asserted for the zoom, not an exact level.
        assertTrue("zoom " + camera.zoom, camera.zoom <= 12);
    }

    @Test
    public void placeFiguresComeFromTheFiguresPlaceAndPageThroughAll() {
        Backend.User ann = signIn("ann");
        // A figure field of type "location" has an id of its own, which is no place id.
        backend.categories.get("1").fields.add(new JsonParser().parse(
                "{\"field_id\":\"399\",\"name\":\"Locality\",\"field_type\":\"location\",\"string_value\":\"Canyon\"}"));
        List<String> expected = new ArrayList<>();
        // Inserting each new id at the front leaves expected newest first, the order the strip
        // must show; expected.get(0) is the last of the 25 created.
        for (int i = 0; i < 25; i++) expected.add(0, figureAt(ann, "503", 31.72, -110.88).id);
        Figure figure = appFigure(backend.figure(expected.get(0)));

        MapViewActivity map = launch(MapViewActivity.class, MapViewActivity.newIntent(app, figure, null));
        RecyclerView strip = map.findViewById(R.id.mapview_recyclerview_figures);
        idleUntil("the first page", () -> ids(strip).size() == 20);
        // The strip scrolls sideways, so a large x scroll reaches its end and asks for the rest:
        // 20 rows, then 5 more.
        strip.scrollBy(100_000, 0);
        idleUntil("the second page", () -> ids(strip).size() == 25);
        assertEquals(expected, ids(strip));
    }

    private Backend.Figure figureAt(Backend.User user, String placeId, Double latitude, Double longitude) {
        Backend.Figure figure = backend.addFigure(user.id, "101", latitude, longitude);
        // The place id is set on the backend record after creation, since addFigure takes none.
        figure.placeId = placeId;
        return figure;
    }

    /** The figure as the figure detail screen holds it. */
    private Figure appFigure(Backend.Figure figure) {
        // blockingFirst waits on the calling thread for the API's first response.
        return app.getAppComponent().provideChromaApi().getFigureDetails(figure.id).blockingFirst().getFigure();
    }

    private static List<String> ids(RecyclerView list) {
        List<String> ids = new ArrayList<>();
        // Keeps the adapter's order, which the tests compare against.
        for (Figure figure : ((PhotosAdapter) list.getAdapter()).getItems()) ids.add(figure.getId());
        return ids;
    }
}
