/*
 * Checks sign-up end to end, starting from the login screen or directly from SignupActivity: by
 * email, from a Twitter identity and from an iNaturalist login, plus the field errors of an empty
 * or invalid form. Login's sign-up button opens a bottom sheet whose option starts SignupActivity;
 * prefilled fields come from the chosen identity. A completed sign-up shows the profile-image
 * dialog, and its negative button leads to the home stream, after which the backend user, its
 * linked accounts and the stored login are checked. The Twitter identity comes from a system
 * property that is cleared after each test.
 */
package com.landetec.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.landetec.JobTest;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.lepsnap.R;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.login.LoginActivity;
import com.landetec.utils.AuthManager;

import org.junit.After;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

public class SignupJobsTest extends JobTest {

    @After
    public void clearIdentity() {
        System.clearProperty("stub.twitter.identity");
    }

    @Test
    public void signUpWithEmailCreatesTheUserUploadsAnAvatarAndOpensHome() {
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        SignupActivity signup = launch(SignupActivity.class, signUpOption(login, R.id.sign_up_with_your_email));
        // An email sign-up carries no "connected_account" extra, unlike the social ones.
        assertNull(signup.getIntent().getParcelableExtra("connected_account"));
        fill(signup, "Cora Diaz", "cora@example.com", "cora", "pw-1");
        signup.findViewById(R.id.signup_button_signup).performClick();

        AlertDialog dialog = avatarDialog(signup);
        // Even after the negative button, the asserts below require an avatar on the backend user
        // and an avatar URL on the stored user.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil("home", signup::isFinishing);

        Intent home = nextStarted(signup, HomeStreamActivity.class);
        // Home opens with NEW_TASK and CLEAR_TASK both set, so the flags equal their union
        // exactly.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, home.getFlags());
        Backend.User cora = backend.user("cora");
        assertEquals("Cora Diaz", cora.name);
        assertEquals("cora@example.com", cora.email);
        assertNotNull(cora.avatar);
        assertEquals(cora.token, AuthManager.getAccessToken(app));
        assertNotNull(AuthManager.getAuthenticatedUser(app).getAvatarImageUrl());
    }

    @Test
    public void signUpShowsEveryFieldErrorAndSendsNothing() {
        SignupActivity signup = launch(SignupActivity.class, SignupActivity.newIntent(app, null));
        // An empty form gets an error on all four fields at once; the password's error is the
        // format message, not an empty one.
        signup.findViewById(R.id.signup_button_signup).performClick();
        assertEquals(signup.getString(R.string.signup_err_name_empty), error(signup, R.id.signup_edittext_fullname));
        assertEquals(signup.getString(R.string.signup_err_email_empty), error(signup, R.id.signup_edittext_email));
        assertEquals(signup.getString(R.string.signup_err_username_empty), error(signup, R.id.signup_edittext_username));
        assertEquals(signup.getString(R.string.signup_err_password_format), error(signup, R.id.signup_edittext_password));
        shadowOf(Looper.getMainLooper()).idle();

        // A complete form with "cora@example" still fails, only on the email as invalid, and the
        // empty request log shows that neither attempt reached the backend.
        fill(signup, "Cora Diaz", "cora@example", "cora", "pw-1");
        signup.findViewById(R.id.signup_button_signup).performClick();
        assertEquals(signup.getString(R.string.signup_err_email_invalid), error(signup, R.id.signup_edittext_email));
        assertTrue(backend.requests.isEmpty());
    }

    @Test
    public void signUpFromTwitterCreatesTheUserAndLinksTheAccount() {
        System.setProperty("stub.twitter.identity", "{\"id\":\"42\",\"screen_name\":\"annlee\",\"name\":\"Ann Lee\","
                + "\"email\":\"ann@example.com\",\"token\":\"tw-token\",\"secret\":\"tw-secret\"}");
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        SignupActivity signup = launch(SignupActivity.class, signUpOption(login, R.id.sign_up_with_twitter));
        // The name, email and username come from the Twitter JSON; trim() keeps whitespace around
        // the name out of the comparison, and only the password is typed.
        assertEquals("Ann Lee", text(signup, R.id.signup_edittext_fullname).trim());
        assertEquals("ann@example.com", text(signup, R.id.signup_edittext_email));
        assertEquals("annlee", text(signup, R.id.signup_edittext_username));
        ((EditText) signup.findViewById(R.id.signup_edittext_password)).setText("pw-1");
        signup.findViewById(R.id.signup_button_signup).performClick();
        avatarDialog(signup).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil("home", signup::isFinishing);

        nextStarted(signup, HomeStreamActivity.class);
        Backend.User ann = backend.user("annlee");
        // The new user holds exactly one linked account, with the Twitter id and token, and the
        // request log shows the connected-accounts POST was made.
        assertEquals(1, ann.accounts.size());
        JsonObject account = ann.accounts.get(0);
        assertEquals("twitter", account.get("service_type").getAsString());
        assertEquals("42", account.get("account_id").getAsString());
        assertEquals("tw-token", account.get("token").getAsString());
        assertTrue(backend.requests.contains("POST api/users/connected_accounts/"));
    }

    @Test
    public void signUpFromInaturalistPrefillsTheAccountAndLinksIt() {
        LoginActivity login = launch(LoginActivity.class, LoginActivity.newIntent(app));
        // The iNaturalist login on the login screen leads to sign-up instead of home, so the test
        // waits for the next started activity.
        logInToInaturalist(login);
        idleUntil("sign-up", () -> shadowOf(login).peekNextStartedActivity() != null);

        SignupActivity signup = launch(SignupActivity.class, nextStarted(login, SignupActivity.class));
        assertEquals("Anna Lee", text(signup, R.id.signup_edittext_fullname).trim());
        assertEquals("inat_anna", text(signup, R.id.signup_edittext_username));
        ((EditText) signup.findViewById(R.id.signup_edittext_email)).setText("anna@example.com");
        ((EditText) signup.findViewById(R.id.signup_edittext_password)).setText("pw-1");
        signup.findViewById(R.id.signup_button_signup).performClick();
        avatarDialog(signup).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idleUntil("home", signup::isFinishing);
        JsonObject account = backend.user("inat_anna").accounts.get(0);
        assertEquals("inat", account.get("service_type").getAsString());
        assertEquals("1234567", account.get("account_id").getAsString());
    }

    /** Taps "sign up", then the option of the sheet; the SignupActivity intent the app starts. */
    private static Intent signUpOption(LoginActivity login, int optionId) {
        login.findViewById(R.id.login_button_signup).performClick();
        // Idling lets the fragment transaction run, so the sheet can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment sheet = (DialogFragment) login.getSupportFragmentManager().findFragmentByTag(OptionsBottomSheet.TAG);
        sheet.getDialog().findViewById(optionId).performClick();
        Intent[] started = new Intent[1];
        // getNextStartedActivity removes the Intent from the queue, unlike a peek, and the array
        // carries it out of the lambda.
        idleUntil("sign-up", () -> (started[0] = shadowOf(login).getNextStartedActivity()) != null);
        assertEquals(SignupActivity.class.getName(), started[0].getComponent().getClassName());
        return started[0];
    }

    private static void fill(SignupActivity signup, String name, String email, String username, String password) {
        ((EditText) signup.findViewById(R.id.signup_edittext_fullname)).setText(name);
        ((EditText) signup.findViewById(R.id.signup_edittext_email)).setText(email);
        ((EditText) signup.findViewById(R.id.signup_edittext_username)).setText(username);
        ((EditText) signup.findViewById(R.id.signup_edittext_password)).setText(password);
    }

    private static String text(SignupActivity signup, int id) {
        return ((EditText) signup.findViewById(id)).getText().toString();
    }

    private static String error(SignupActivity signup, int id) {
        CharSequence error = ((EditText) signup.findViewById(id)).getError();
        // No error on the field gives null, which the error checks compare against.
        return error == null ? null : error.toString();
    }

    /** The "add a profile image?" dialog, once the sign-up is done. */
    private static AlertDialog avatarDialog(SignupActivity signup) {
        // Polls the latest dialog until it is an AlertDialog that is showing, since it only
        // appears after the sign-up request returns.
        idleUntil("avatar dialog", () -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog instanceof AlertDialog && dialog.isShowing();
        });
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        // The message must be the add_a_profile_image string, so a different dialog fails here.
        assertEquals(signup.getString(R.string.add_a_profile_image),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        return dialog;
    }
}
