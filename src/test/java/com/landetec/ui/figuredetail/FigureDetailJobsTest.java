package com.landetec.ui.figuredetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.Figure;
import com.landetec.stubs.Backend;
import com.landetec.ui.categories.CategoryBrowsingActivity;
import com.landetec.ui.mapview.MapViewActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.FigureUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.util.List;

@Config(qualifiers = "w360dp-h1400dp")
public class FigureDetailJobsTest extends JobTest {

    /** The "Everything" grid's list, handed over and opened on the given figure as the grid does. */
    private FigureDetailActivity openDetail(String figureId) {
        List<Figure> figures = app.getAppComponent().provideChromaApiV2().getFigures(null).blockingFirst().getFigures();
        FigureUtils.setFigureList(figures);
        Figure shown = null;
        for (Figure figure : figures) if (figure.getId().equals(figureId)) shown = figure;
        return launch(FigureDetailActivity.class, FigureDetailActivity.newIntent(app, shown, false, false));
    }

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

    @Test
    public void detailShowsTheFigureAndOpensOwnerCategoryPlaceAndLink() {
        signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        Backend.Figure monarch = backend.addFigure(bob.id, "101", null, null);
        monarch.placeId = "503";
        monarch.captureDate = "2019-07-14";
        monarch.weblink = "https://example.org/monarch";
        JsonObject wingspan = new JsonObject();
        wingspan.addProperty("value", "95");
        wingspan.addProperty("units", "mm");
        monarch.fieldValues.put("320", wingspan);

        FigureDetailActivity detail = openDetail(monarch.id);
        View page = detail.findViewById(R.id.figure_details_view_pager);
        idleUntil("detail", () -> withText(page, "Madera Canyon") != null);
        assertEquals("bob", ((TextView) page.findViewById(R.id.figuredetail_textview_username)).getText().toString());
        assertEquals(1, ((ViewPager) page.findViewById(R.id.figuredetail_viewpager_images)).getAdapter().getCount());
        assertNotNull(withText(page, "14 July 2019"));
        assertNotNull(withText(page, "95 mm"));
        assertNotNull(withText(page, "Monarch"));

        page.findViewById(R.id.figuredetail_toolbar).performClick();
        assertEquals(bob.id, ((com.landetec.models.User) nextStarted(detail, ProfileActivity.class).getParcelableExtra("user")).getId());
        ((View) withText(page, "Monarch").getParent()).performClick();
        assertEquals("101", nextStarted(detail, CategoryBrowsingActivity.class).getStringExtra("category_id"));
        ((View) withText(page, "Madera Canyon").getParent()).performClick();
        nextStarted(detail, MapViewActivity.class);
        shadowOf(Looper.getMainLooper()).idle();
        page.findViewById(R.id.figuredetail_imagebutton_weblink).performClick();
        Intent tab = shadowOf(detail).getNextStartedActivity();
        assertEquals("https://example.org/monarch", tab.getDataString());
        assertTrue(tab.hasExtra("android.support.customtabs.extra.SESSION"));

        View pull = detail.findViewById(R.id.figuredetail_pullbacklayout);
        long now = SystemClock.uptimeMillis();
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 100, 100, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 400, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_MOVE, 100, 1000, 0));
        pull.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 100, 1000, 0));
        assertTrue(detail.isFinishing());
    }
}
