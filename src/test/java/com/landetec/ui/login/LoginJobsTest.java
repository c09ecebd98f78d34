/*
 * Exercises the login screens end to end: LoginActivity with no stored token, an accepted token
 * and a refused one, then password, Facebook, Twitter and iNaturalist login. Each test seeds users
 * and linked accounts in the backend, or a social identity as a JSON system property, and launches
 * the activity. It taps buttons, then polls until the activity finishes, a snackbar shows or a
 * next activity is started. Success is read back from AuthManager's stored token and user; failure
 * is read from field errors, snackbar text and the backend's request log. The click, signupAccount
 * and runUntil helpers wrap the main-looper idling these steps need.
 */
package com.landetec.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.ConnectedAccount;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.signup.SignupActivity;
import com.landetec.utils.AuthManager;

import io.intercom.android.sdk.Intercom;

import org.junit.After;
import org.junit.Test;

import java.time.Duration;
import java.util.function.BooleanSupplier;

public class LoginJobsTest extends JobTest {

    /**
     * Identity JSON put into the "stub.facebook.identity" property. Its id fb-1 matches the
     * account linked in the known-user test, and its names, e-mail and token are what the signup
     * test expects in the handed-over account.
     */
    private static final String FACEBOOK_ANN = "{\"id\":\"fb-1\",\"first_name\":\"Ann\",\"middle_name\":\"\","
            + "\"last_name\":\"Lee\",\"name\":\"Ann Lee\",\"email\":\"ann@example.com\",\"token\":\"fb-token\"}";
    /**
     * Identity JSON for the "stub.twitter.identity" property. Id 42 matches the linked account,
     * and its token and secret are expected as the account's token and Twitter OAuth token.
     */
    private static final String TWITTER_ANN = "{\"id\":\"42\",\"screen_name\":\"annlee\",\"name\":\"Ann Lee\","
            + "\"email\":\"ann@example.com\",\"token\":\"tw-token\",\"secret\":\"tw-secret\"}";

    @After
    public void clearIdentities() {
        // System properties live for the whole JVM, so an identity set by one test would otherwise
        // reach every test after it.
        System.clearProperty("stub.facebook.identity");
        System.clearProperty("stub.twitter.identity");
    }

    @Test
    public void launchWithoutTokenRevealsTheLoginForm() {
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        // Advancing the main looper clock by four seconds lets any delayed launch steps run; with
        // no token the form must then be visible and no other activity started.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(View.VISIBLE, login.findViewById(R.id.login_layout_scrollview).getVisibility());
        assertNull(shadowOf(login).getNextStartedActivity());
    }

    @Test
    public void launchWithAcceptedTokenOpensHome() {
        Backend.User ann = signIn("ann");
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        // runUntil rather than idleUntil, because the move to home only follows delayed steps on
        // the main looper.
        runUntil("home", login::isFinishing);
        nextStarted(login, HomeStreamActivity.class);
        assertEquals(ann.id, AuthManager.getAuthenticatedUser(app).getId());
        // Besides storing the user, the accepted login must register ann's id with the Intercom
        // client.
        assertEquals(ann.id, Intercom.client().getRegistration().getUserId());
    }

    @Test
    public void launchWithRefusedTokenRevealsTheLoginForm() {
        // No backend user has this token, so the backend refuses it and the screen must fall back
        // to the form instead of finishing.
        AuthManager.setAccessToken(app, "expired-token");
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        View form = login.findViewById(R.id.login_layout_scrollview);
        runUntil("login form", () -> form.getVisibility() == View.VISIBLE);
        assertFalse(login.isFinishing());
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

    @Test
    public void passwordLoginChecksFieldsAndShowsTheBackendError() {
        backend.addUser("ann", "pass-1", "token-ann");
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        EditText username = login.findViewById(R.id.login_edittext_username);
        EditText password = login.findViewById(R.id.login_edittext_password);

        password.setText("pass-1");
        click(login, R.id.login_button_login);
        // With only the password filled, the username check fails first and shows its error on the
        // username field.
        assertEquals(login.getString(R.string.login_err_username_empty), String.valueOf(username.getError()));

        username.setText("ann");
        password.setText("p");
        // A one-letter password trips the length check; the request log then proves neither
        // invalid attempt reached the authenticate endpoint.
        click(login, R.id.login_button_login);
        assertEquals(login.getString(R.string.login_err_password_short), String.valueOf(password.getError()));
        assertFalse(backend.requests.contains("POST api/users/authenticate/"));

        // Both fields now pass the checks, so the request is sent. The backend's refusal comes
        // back as snackbar text, no token is stored and the screen stays open.
        password.setText("wrong");
        click(login, R.id.login_button_login);
        idleUntil("error", () -> snackbarText(login) != null);
        assertEquals("Wrong username or password", snackbarText(login));
        assertNull(AuthManager.getAccessToken(app));
        assertFalse(login.isFinishing());
    }

    @Test
    public void facebookAccountTheBackendKnowsLogsIn() {
        Backend.User ann = backend.addUser("ann", "pass-1", "token-ann");
        // Linking ann to Facebook id fb-1 makes the backend know the identity that FACEBOOK_ANN
        // reports, so the tap logs her in.
        backend.link(ann.id, "facebook", "fb-1");
        System.setProperty("stub.facebook.identity", FACEBOOK_ANN);
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        login.findViewById(R.id.login_button_facebook).performClick();
        idleUntil("login", login::isFinishing);
        nextStarted(login, HomeStreamActivity.class);
        assertEquals(ann.token, AuthManager.getAccessToken(app));
    }

    @Test
    public void facebookAccountTheBackendDoesNotKnowOpensSignupPrefilled() {
        System.setProperty("stub.facebook.identity", FACEBOOK_ANN);
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        login.findViewById(R.id.login_button_facebook).performClick();
        // No account is linked to fb-1, so instead of logging in, the screen opens SignupActivity
        // with the Facebook data filled in and no token stored.
        ConnectedAccount account = signupAccount(login);
        assertEquals("facebook", account.getServiceType());
        assertEquals("fb-1", account.getAccountId());
        assertEquals("fb-token", account.getToken());
        assertEquals("Ann", account.getFirstName());
        assertEquals("Lee", account.getLastName());
        assertEquals("ann@example.com", account.getEmail());
        assertEquals("annlee", account.getUsername());
        assertNull(AuthManager.getAccessToken(app));
    }

    @Test
    public void twitterAccountTheBackendKnowsLogsIn() {
        Backend.User ann = backend.addUser("ann", "pass-1", "token-ann");
        backend.link(ann.id, "twitter", "42");
        System.setProperty("stub.twitter.identity", TWITTER_ANN);
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        login.findViewById(R.id.login_button_twitter).performClick();
        idleUntil("login", login::isFinishing);
        nextStarted(login, HomeStreamActivity.class);
        assertEquals(ann.token, AuthManager.getAccessToken(app));
    }

    @Test
    public void twitterAccountTheBackendDoesNotKnowOpensSignupPrefilled() {
        System.setProperty("stub.twitter.identity", TWITTER_ANN);
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        login.findViewById(R.id.login_button_twitter).performClick();
        ConnectedAccount account = signupAccount(login);
        assertEquals("twitter", account.getServiceType());
        assertEquals("42", account.getAccountId());
        assertEquals("tw-token", account.getToken());
        // The Twitter secret is expected as the account's Twitter OAuth token, and the full name
        // "Ann Lee" as the first name.
        assertEquals("tw-secret", account.getTwitterOauthToken());
        assertEquals("Ann Lee", account.getFirstName());
        assertEquals("ann@example.com", account.getEmail());
        assertEquals("annlee", account.getUsername());
    }

    @Test
    public void inaturalistAccountLogsInThroughTheBackend() {
        Backend.User ann = backend.addUser("ann", "pass-1", "token-ann");
        // ann is linked under the "inat" service, so the iNaturalist login that logInToInaturalist
        // performs should resolve to her token.
        backend.link(ann.id, "inat", "1234567");
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        logInToInaturalist(login);
        idleUntil("login", login::isFinishing);
        nextStarted(login, HomeStreamActivity.class);
        assertEquals(ann.token, AuthManager.getAccessToken(app));
    }

    @Test
    public void inaturalistLoginChecksFieldsAndShowsAnError() {
        InatLoginActivity inat = launch(InatLoginActivity.class, InatLoginActivity.newIntent(app));
        EditText username = inat.findViewById(R.id.inatlogin_edittext_username);
        EditText password = inat.findViewById(R.id.inatlogin_edittext_password);

        password.setText("inat-pass");
        click(inat, R.id.inatlogin_button_login);
        assertEquals(inat.getString(R.string.login_err_username_empty), String.valueOf(username.getError()));

        username.setText("inat_anna");
        password.setText("i");
        click(inat, R.id.inatlogin_button_login);
        assertEquals(inat.getString(R.string.login_err_password_short), String.valueOf(password.getError()));
        // Neither failed field check may reach the iNaturalist service, so its request log must
        // still be empty.
        assertTrue(standIns.inaturalist.requests.isEmpty());

        // A wrong password passes the local checks, so the error shown must come from the login
        // attempt, and the screen stays open.
        password.setText("wrong");
        click(inat, R.id.inatlogin_button_login);
        idleUntil("error", () -> snackbarText(inat) != null);
        assertFalse(inat.isFinishing());
    }

    /** Clicks and lets the debounced button take the next click. */
    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Running all queued main-looper work sets the click's field errors or sends its request
        // before the next assertion reads them.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The account handed to the SignupActivity the login screen opened. */
    private static ConnectedAccount signupAccount(LoginActivity login) {
        // A one-element array lets the polling lambda store the intent it found, since a lambda
        // can only capture effectively final locals.
        Intent[] signup = new Intent[1];
        // getNextStartedActivity removes the intent it returns, so the found intent must be kept
        // on the first non-null poll.
        idleUntil("sign-up", () -> (signup[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(SignupActivity.class.getName(), signup[0].getComponent().getClassName());
        // The account travels in the intent as the "connected_account" parcelable extra.
        return signup[0].getParcelableExtra("connected_account");
    }

    /** Like idleUntil, but lets the splash's delayed steps run too. */
    private static void runUntil(String what, BooleanSupplier condition) {
        idleUntil(what, () -> {
            // Each poll moves the main looper clock 100 ms on before checking, so a step delayed
            // by one second is reached after about ten polls.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            return condition.getAsBoolean();
        });
    }
}
