package com.landetec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.core.ChromaApplication;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.network.ChromaApi;
import com.landetec.network.inaturalist.InatUserManager;
import com.landetec.network.lepnet.LepNetUserManager;
import com.landetec.stubs.Backend;
import com.landetec.stubs.StandIns;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.login.InatLoginActivity;
import com.landetec.ui.login.LoginActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.FigureUtils;
import com.landetec.utils.PublishUtil;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

/**
 * Base of the job tests: a fresh process's state, the backend stand-ins on free 127.0.0.1 ports
 * with the app's settings pointing at them, and the helpers the tests share.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class JobTest {
    protected ChromaApplication app;
    protected StandIns standIns;
    protected Backend backend;

    @Before
    public void startStandIns() throws Exception {
        // Robolectric keeps the app's classes loaded between tests; a new process would start
        // with these static caches empty.
        for (Class<?> type : new Class<?>[]{AuthManager.class, InatUserManager.class,
                LepNetUserManager.class, FigureUtils.class, PublishUtil.class, EventBus.class,
                com.facebook.AccessToken.class}) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())) {
                    field.setAccessible(true);
                    if (field.getType() == boolean.class) {
                        field.setBoolean(null, false);
                    } else if (!field.getType().isPrimitive()) {
                        field.set(null, null);
                    }
                }
            }
        }
        // ButterKnife's debounce is one static flag, re-enabled by a post the last test's looper
        // may have dropped; left false, every click of this test would be ignored.
        Field debounce = butterknife.internal.DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.setBoolean(null, true);
        standIns = StandIns.start();
        backend = standIns.backend;
        app = (ChromaApplication) RuntimeEnvironment.getApplication();
        // LocalBroadcastManager keeps one instance for the run, with the receivers of earlier
        // tests' activities still registered; a new process would start without it.
        Field broadcasts = android.support.v4.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
    }

    @After
    public void stopStandIns() {
        standIns.stop();
    }

    /** Idles the main looper until the condition holds, for at most ten seconds. */
    protected static void idleUntil(String what, BooleanSupplier condition) {
        long deadline = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > deadline) {
                fail("timed out waiting for " + what);
            }
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** idleUntil, with the clock moving on so that frames (layout passes, animations) run too. */
    protected static void framesUntil(String what, BooleanSupplier condition) {
        idleUntil(what, () -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }

    /** Robolectric draws no frames, so a smooth page change is stepped here as frames would step it. */
    protected static void settle(ViewPager pager) {
        for (int frame = 0; frame < 60; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            pager.computeScroll();
        }
    }

    /** A user on the backend, stored as logged in the way LoginActivity stores one. */
    protected Backend.User signIn(String username) {
        Backend.User user = backend.addUser(username, "secret", "token-" + username);
        AuthManager.setAccessToken(app, user.token);
        ChromaApi api = app.getAppComponent().provideChromaApi();
        User appUser = api.authenticateUser().blockingFirst().getUser();
        AuthManager.setAuthenticatedUser(app, appUser);
        return user;
    }

    /** Idles the main looper for half a second of real time, so a reply that should not come would have come. */
    protected static void idleAWhile() {
        long end = System.currentTimeMillis() + 500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** The next activity the given one started, or a failure. */
    protected static Intent nextStarted(Activity activity, Class<? extends Activity> expected) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        if (next == null || !expected.getName().equals(next.getComponent().getClassName())) {
            fail("expected " + expected.getSimpleName() + " to start, got " + next);
        }
        return next;
    }

    /** The text of the snackbar shown in the activity's window, or null when none shows. */
    protected static String snackbarText(Activity activity) {
        TextView text = activity.getWindow().getDecorView().findViewById(android.support.design.R.id.snackbar_text);
        return text == null ? null : text.getText().toString();
    }

    /** The non-empty texts of the visible TextViews (buttons included) in the view, in layout order. */
    protected static List<String> texts(View view) {
        List<String> texts = new ArrayList<>();
        if (view.getVisibility() != View.VISIBLE) return texts;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts.addAll(texts(((ViewGroup) view).getChildAt(i)));
        }
        return texts;
    }

    /** The list's row at the adapter position, scrolled into view. */
    protected static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idleUntil("row " + position, () -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The texts of every row of the list, one string a row (texts joined by " | "). */
    protected static List<String> rowTexts(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) rows.add(String.join(" | ", texts(row(list, i))));
        return rows;
    }

    /** What a user's pull on the layout does: it calls the refresh listener the screen set. */
    protected static void pullToRefresh(SwipeRefreshLayout layout) {
        try {
            Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
            listener.setAccessible(true);
            layout.setRefreshing(true);
            ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** "Continue with iNaturalist": logs in there as the seeded inat_anna and hands the result back to the login screen. */
    protected static void logInToInaturalist(LoginActivity login) {
        login.findViewById(R.id.login_button_inaturalist).performClick();
        ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
        nextStarted(login, InatLoginActivity.class);
        InatLoginActivity inat = launch(InatLoginActivity.class, started.intent);
        ((EditText) inat.findViewById(R.id.inatlogin_edittext_username)).setText("inat_anna");
        ((EditText) inat.findViewById(R.id.inatlogin_edittext_password)).setText("inat-pass");
        inat.findViewById(R.id.inatlogin_button_login).performClick();
        idleUntil("iNaturalist login", inat::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(inat).getResultCode());
        shadowOf(login).receiveResult(started.intent, shadowOf(inat).getResultCode(), shadowOf(inat).getResultIntent());
    }

    /** Opens Home's drawer with the toolbar's streams button; the drawer's list. */
    protected static RecyclerView openDrawer(HomeStreamActivity home) {
        home.findViewById(R.id.toolbar_imagebutton_streams).performClick();
        DrawerLayout drawer = home.findViewById(R.id.home_stream_drawer_layout);
        // Robolectric draws nothing, so the frames that slide the drawer in are run here.
        for (int i = 0; i < 100 && !drawer.isDrawerOpen(Gravity.START); i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
        }
        assertTrue(drawer.isDrawerOpen(Gravity.START));
        return home.findViewById(R.id.home_stream_fragment_streams);
    }
}
