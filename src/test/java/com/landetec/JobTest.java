package com.landetec;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.landetec.core.ChromaApplication;
import com.landetec.models.User;
import com.landetec.network.ChromaApi;
import com.landetec.network.inaturalist.InatUserManager;
import com.landetec.network.lepnet.LepNetUserManager;
import com.landetec.stubs.Backend;
import com.landetec.stubs.StandIns;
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

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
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
                if (Modifier.isStatic(field.getModifiers()) && !Modifier.isFinal(field.getModifiers())
                        && !field.getType().isPrimitive()) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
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

    /** A user on the backend, stored as logged in the way LoginActivity stores one. */
    protected Backend.User signIn(String username) {
        Backend.User user = backend.addUser(username, "secret", "token-" + username);
        AuthManager.setAccessToken(app, user.token);
        ChromaApi api = app.getAppComponent().provideChromaApi();
        User appUser = api.authenticateUser().blockingFirst().getUser();
        AuthManager.setAuthenticatedUser(app, appUser);
        return user;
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
}
