package com.landetec.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.utils.AuthManager;

import org.junit.Test;

import java.time.Duration;

public class LoginJobsTest extends JobTest {

    @Test
    public void launchWithoutTokenRevealsTheLoginForm() {
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout_scrollview).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void logInWithPasswordStoresTokenAndOpensHome() {
        Backend.User ann = backend.addUser("ann", "pass-1", "token-ann");
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        ((EditText) login.findViewById(R.id.login_edittext_username)).setText("ann");
        ((EditText) login.findViewById(R.id.login_edittext_password)).setText("pass-1");
        login.findViewById(R.id.login_button_login).performClick();
        idleUntil("login", login::isFinishing);
        nextStarted(login, HomeStreamActivity.class);
        assertEquals(ann.token, AuthManager.getAccessToken(app));
        assertEquals(ann.id, AuthManager.getAuthenticatedUser(app).getId());
    }
}
