/*
 * Checks the profile settings screen end to end: renaming, the icon-labels switch, linking and
 * unlinking Facebook, Twitter and iNaturalist accounts, changing the password and logging out.
 * Each test signs a user in, opens settings through the profile screen and then reads the
 * backend's user record or the app's stored login to see the effect. Screens are launched one by
 * one, so a result is handed back by hand with receiveResult, using the Intent kept when settings
 * or a child screen was started. Social logins take their identity from system properties, which
 * each test clears afterwards.
 */
package com.landetec.ui.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;
import com.landetec.models.network.AuthenticationRequest;
import com.landetec.network.inaturalist.InatUserManager;
import com.landetec.stubs.Backend;
import com.landetec.ui.homestream.HomeStreamActivity;
import com.landetec.ui.login.InatLoginActivity;
import com.landetec.ui.login.LoginActivity;
import com.landetec.ui.profile.ProfileActivity;
import com.landetec.utils.AuthManager;
import com.landetec.utils.SharedPrefUtils;

import org.junit.After;
import org.junit.Test;

public class ProfileSettingsJobsTest extends JobTest {

    /**
     * The profile screen of the last openSettings call, kept so a test can hand the settings
     * result back to it.
     */
    private ProfileActivity profile;
    /**
     * The Intent that started settings, needed as the request when the result is passed to the
     * profile.
     */
    private Intent settingsIntent;

    @After
    public void forgetSocialIdentities() {
        // Both properties hold JSON identities that tests set; clearing them keeps one test's
        // identity out of the next test in the same JVM.
        System.clearProperty("stub.facebook.identity");
        System.clearProperty("stub.twitter.identity");
    }

    @Test
    public void changedNameAndUsernameAreSavedAndShownOnTheProfile() {
        Backend.User ann = signIn("ann");
        backend.addUser("bob", "pw", "token-bob");
        ProfileSettingsActivity settings = openSettings();
        assertEquals("ann@example.com", text(settings, R.id.profilesettings_textview_email));
        ((EditText) settings.findViewById(R.id.profilesettings_edittext_fullname)).setText("Ann Lee");
        ((EditText) settings.findViewById(R.id.profilesettings_edittext_username)).setText("bob");
        // Bob already owns "bob", so this save is refused: the snackbar explains, settings stay
        // open and the backend name is still "ann".
        settings.findViewById(R.id.profilesettings_imagebutton_done).performClick();
        assertEquals("This username is taken", snackbar(settings));
        assertFalse(settings.isFinishing());
        assertEquals("ann", ann.name);

        ((EditText) settings.findViewById(R.id.profilesettings_edittext_username)).setText("annlee");
        // With a free username the save goes through and settings finish, after which both new
        // values are on the backend.
        settings.findViewById(R.id.profilesettings_imagebutton_done).performClick();
        idleUntil("the saved profile", settings::isFinishing);
        assertEquals("Ann Lee", ann.name);
        assertEquals("annlee", ann.username);

        // The result carries no data, yet the profile shows the new username as title and the new
        // name, as the asserts require.
        shadowOf(profile).receiveResult(settingsIntent, shadowOf(settings).getResultCode(), null);
        assertEquals("annlee", text(profile, R.id.profile_textview_title));
        assertEquals("Ann Lee", text(profile, R.id.profile_textview_name));
    }

    @Test
    public void iconLabelsSwitchIsKeptAndTheFeedsFollowIt() {
        signIn("ann");
        ProfileSettingsActivity settings = openSettings();
        SwitchCompat labels = settings.findViewById(R.id.profilesettings_switch_iconlabels);
        // The switch starts checked; clicking it stores false under "icon_labels_option".
        assertTrue(labels.isChecked());
        labels.performClick();
        assertEquals(false, SharedPrefUtils.getObject(app, "icon_labels_option", boolean.class));

        HomeStreamActivity home = launch(HomeStreamActivity.class, HomeStreamActivity.newIntent(app));
        // A home screen opened after the change follows the stored value: the labelled profile tab
        // is invisible and the unlabelled one visible.
        assertEquals(View.INVISIBLE, home.findViewById(R.id.homestream_layout_profiletabwithlabel).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.homestream_layout_profiletabwithoutlabel).getVisibility());
        ProfileSettingsActivity again = openSettings();
        assertFalse(((SwitchCompat) again.findViewById(R.id.profilesettings_switch_iconlabels)).isChecked());
    }

    @Test
    public void switchesLinkAndUnlinkAccountsAndShowTheBackendsState() {
        Backend.User ann = signIn("ann");
        // Twitter is linked on the backend before settings open, so its switch must turn on once
        // the linked accounts load, while the other two stay off.
        backend.link(ann.id, "twitter", "tw-1");
        System.setProperty("stub.facebook.identity", "{\"id\":\"fb-1\",\"name\":\"Ann Lee\",\"token\":\"fb-token\"}");
        ProfileSettingsActivity settings = openSettings();
        SwitchCompat facebook = settings.findViewById(R.id.profilesettings_switch_facebook);
        SwitchCompat twitter = settings.findViewById(R.id.profilesettings_switch_twitter);
        SwitchCompat inat = settings.findViewById(R.id.profilesettings_switch_inat);
        idleUntil("the linked accounts", twitter::isChecked);
        assertFalse(facebook.isChecked());
        assertFalse(inat.isChecked());

        // Switching Facebook on links the id from the property, "fb-1".
        facebook.performClick();
        idleUntil("the facebook link", () -> linked(ann, "facebook") != null);
        assertEquals("fb-1", linked(ann, "facebook"));

        // Clicking Twitter while linked unlinks "tw-1"; a new identity is set before the next
        // click so the relink can be told apart by its id "tw-2".
        twitter.performClick();
        idleUntil("the twitter unlink", () -> linked(ann, "twitter") == null);
        System.setProperty("stub.twitter.identity", "{\"id\":\"tw-2\",\"token\":\"tw-token\",\"secret\":\"tw-secret\"}");
        twitter.performClick();
        idleUntil("the twitter link", () -> "tw-2".equals(linked(ann, "twitter")));

        // iNaturalist links through its own login screen: the switch starts InatLoginActivity, the
        // test logs in with the first account of standIns.inaturalist and passes the result back
        // to settings.
        inat.performClick();
        Intent inatLogin = nextStarted(settings, InatLoginActivity.class);
        InatLoginActivity login = launch(InatLoginActivity.class, inatLogin);
        String account = standIns.inaturalist.accounts.get(0).get("login").getAsString();
        String password = standIns.inaturalist.accounts.get(0).get("password").getAsString();
        ((EditText) login.findViewById(R.id.inatlogin_edittext_username)).setText(account);
        ((EditText) login.findViewById(R.id.inatlogin_edittext_password)).setText(password);
        login.findViewById(R.id.inatlogin_button_login).performClick();
        idleUntil("the iNaturalist login", login::isFinishing);
        shadowOf(settings).receiveResult(inatLogin, shadowOf(login).getResultCode(), shadowOf(login).getResultIntent());
        // The link is done once the app stores an iNaturalist user, and the backend then holds
        // that account's id.
        idleUntil("the iNaturalist link", () -> InatUserManager.getInatUser(app) != null);
        assertEquals(standIns.inaturalist.accounts.get(0).get("id").getAsString(), linked(ann, "inat"));

        // Switching iNaturalist off removes both the stored user and the backend link.
        inat.performClick();
        idleUntil("the iNaturalist unlink", () -> InatUserManager.getInatUser(app) == null);
        assertNull(linked(ann, "inat"));
    }

    @Test
    public void refusedLinkTurnsTheSwitchBackOffAndSaysWhy() {
        Backend.User ann = signIn("ann");
        // Bob owns the Facebook account "fb-1" and the property gives Ann the same identity, so
        // linking it for Ann must be refused.
        backend.link(backend.addUser("bob", "pw", "token-bob").id, "facebook", "fb-1");
        System.setProperty("stub.facebook.identity", "{\"id\":\"fb-1\",\"name\":\"Bob\",\"token\":\"fb-token\"}");
        ProfileSettingsActivity settings = openSettings();
        SwitchCompat facebook = settings.findViewById(R.id.profilesettings_switch_facebook);

        facebook.performClick();
        // The switch flips on at the click and turns back off once the refusal arrives, so the
        // test waits for it to be off.
        idleUntil("the switch to turn back off", () -> !facebook.isChecked());
        assertNull(linked(ann, "facebook"));
        assertEquals("This facebook account is linked to another user", snackbar(settings));
    }

    @Test
    public void newPasswordIsStoredAndLogsIn() {
        Backend.User ann = signIn("ann");
        ProfileSettingsActivity settings = openSettings();
        settings.findViewById(R.id.profilesettings_textview_resetpassword).performClick();
        Intent changeIntent = nextStarted(settings, ChangePasswordActivity.class);
        ChangePasswordActivity change = launch(ChangePasswordActivity.class, changeIntent);
        EditText password = change.findViewById(R.id.changepassword_edittext_newpassword);

        // Saving an empty password sets an error on the field and leaves the backend password at
        // "secret".
        change.findViewById(R.id.changepassword_imagebutton_done).performClick();
        assertEquals("The new password can not be empty", String.valueOf(password.getError()));
        assertEquals("secret", ann.password);
        // Lets the pending main-thread work run before the second attempt.
        shadowOf(Looper.getMainLooper()).idle();

        password.setText("new-secret");
        change.findViewById(R.id.changepassword_imagebutton_done).performClick();
        idleUntil("the password change", change::isFinishing);
        assertEquals("new-secret", ann.password);
        // Authenticating with the new password through the app's own API returns Ann's id, which
        // shows the backend now accepts it.
        assertEquals(ann.id, app.getAppComponent().provideChromaApi()
                .authenticate(new AuthenticationRequest("ann", "new-secret")).blockingFirst().getUser().getId());
        // Passing the change screen's result back to settings makes settings show the success
        // snackbar.
        shadowOf(settings).receiveResult(changeIntent, shadowOf(change).getResultCode(), null);
        assertEquals("The password has successfully been changed", snackbar(settings));
    }

    @Test
    public void logOutClearsTheStoredLoginAndOpensLoginOnANewTask() {
        Backend.User ann = signIn("ann");
        // An iNaturalist link gives the app a stored iNaturalist user to clear; the test waits
        // until settings have loaded it.
        backend.link(ann.id, "inat", "inat-1");
        ProfileSettingsActivity settings = openSettings();
        idleUntil("the iNaturalist account", () -> InatUserManager.getInatUser(app) != null);

        settings.findViewById(R.id.profilesettings_imagebutton_logout).performClick();
        Intent login = nextStarted(settings, LoginActivity.class);
        // Login opens with NEW_TASK and CLEAR_TASK both set, so the flags equal their union
        // exactly.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, login.getFlags());
        assertTrue(settings.isFinishing());
        assertNull(AuthManager.getAccessToken(app));
        assertNull(AuthManager.getAuthenticatedUser(app));
        assertNull(InatUserManager.getInatUser(app));
        // The preference key "authenticated_user" must be gone, not only read as null.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app).contains("authenticated_user"));
    }

    /** Opens the own profile and its settings the way the user does. */
    private ProfileSettingsActivity openSettings() {
        // Each call replaces the profile and settingsIntent fields, so later receiveResult calls
        // go to the latest profile screen.
        profile = launch(ProfileActivity.class, ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));
        profile.findViewById(R.id.profile_imagebutton_settings).performClick();
        settingsIntent = nextStarted(profile, ProfileSettingsActivity.class);
        return launch(ProfileSettingsActivity.class, settingsIntent);
    }

    /** The text of the snackbar the activity shows, once it shows. */
    private static String snackbar(Activity activity) {
        // The one-element array carries the found view out of the lambda, which cannot assign a
        // local variable.
        TextView[] shown = new TextView[1];
        // The view is searched in the activity by the design library's snackbar text id until it
        // appears.
        idleUntil("a snackbar", () -> (shown[0] = activity.findViewById(android.support.design.R.id.snackbar_text)) != null);
        return shown[0].getText().toString();
    }

    /** The account id the user has linked for the service, or null; read while no request is served. */
    private String linked(Backend.User user, String service) {
        // Locking on backend keeps this read from overlapping a request it is serving. The first
        // account whose service_type matches gives its account_id; with no match the result is
        // null.
        synchronized (backend) {
            return user.accounts.stream().filter(account -> service.equals(account.get("service_type").getAsString()))
                    .map(account -> account.get("account_id").getAsString()).findFirst().orElse(null);
        }
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
