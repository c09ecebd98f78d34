/*
 * Drives ProfileActivity for another user and for the signed-in user. It covers counts and labels,
 * follow and unfollow, paging of the figure grid, and three ways of setting the avatar. The avatar
 * tests run one chain: choose taps the avatar and picks an option of the add-photo sheet, and the
 * app starts a picker, the camera or the crop screen. The test feeds each activity result back by
 * hand, and cropStarted checks that a crop screen was started on the expected photo. Success is
 * read from the backend's user record and the user stored by AuthManager, and library photos are
 * made real by inserting a MediaStore row and writing a small JPEG to its path.
 */
package com.landetec.ui.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.core.OptionsBottomSheet;
import com.landetec.lepsnap.R;
import com.landetec.models.User;
import com.landetec.stubs.Backend;
import com.landetec.ui.photocrop.StandaloneCropActivity;
import com.landetec.ui.settings.ProfileSettingsActivity;
import com.landetec.utils.AuthManager;

import org.junit.Test;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ProfileJobsTest extends JobTest {

    @Test
    public void profileShowsTheUserAndFollowAndUnfollowReachTheBackend() {
        Backend.User ann = signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        // Two figures for bob, so his grid and figure count should both show 2; with no followers,
        // the label reads "No followers yet".
        backend.addFigure(bob.id, "1", null, null);
        backend.addFigure(bob.id, "1", null, null);

        ProfileActivity profile = launch(ProfileActivity.class, ProfileActivity.newIntent(app, appUser(bob)));
        idleUntil("bob's figures", () -> photoCount(profile) == 2);
        assertEquals("bob", text(profile, R.id.profile_textview_title));
        assertEquals("bob", text(profile, R.id.profile_textview_name));
        assertEquals("2", text(profile, R.id.profile_textview_figures));
        assertEquals("No followers yet", text(profile, R.id.profile_textview_followers));
        // The settings button must be hidden on bob's profile; the own-profile test expects it
        // shown for the signed-in user.
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_settings).getVisibility());

        profile.findViewById(R.id.profile_imagebutton_follow).performClick();
        // The button swap is asserted right after the tap, with no idling, so it must not wait for
        // the backend; the follower label changes only once the request completes.
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_follow).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_imagebutton_unfollow).getVisibility());
        idleUntil("the follow", () -> "1 follower".equals(text(profile, R.id.profile_textview_followers)));
        assertTrue(ann.following.containsKey(bob.id));

        profile.findViewById(R.id.profile_imagebutton_unfollow).performClick();
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_imagebutton_follow).getVisibility());
        idleUntil("the unfollow", () -> "No followers yet".equals(text(profile, R.id.profile_textview_followers)));
        assertFalse(ann.following.containsKey(bob.id));
    }

    @Test
    public void ownProfileWithoutFiguresOffersSettingsAndTheFirstFigure() {
        signIn("ann");
        ProfileActivity profile = launch(ProfileActivity.class,
                ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));
        // A new user with no figures gets the publish-first-figure cell, along with settings and
        // the publish tab, and no follow buttons.
        idleUntil("the publish-first-figure cell",
                () -> profile.findViewById(R.id.profile_button_publishfirstfigure).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_imagebutton_settings).getVisibility());
        assertEquals(View.VISIBLE, profile.findViewById(R.id.profile_tabelement_publish).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_follow).getVisibility());
        assertEquals(View.GONE, profile.findViewById(R.id.profile_imagebutton_unfollow).getVisibility());

        profile.findViewById(R.id.profile_imagebutton_settings).performClick();
        nextStarted(profile, ProfileSettingsActivity.class);
    }

    @Test
    public void figureGridLoadsTheNextPageAtItsEnd() {
        signIn("ann");
        Backend.User bob = backend.addUser("bob", "pw", "token-bob");
        // 61 figures: the test expects a first page of 60, so the scroll to the end must fetch the
        // single one left.
        for (int i = 0; i < 61; i++) backend.addFigure(bob.id, "1", null, null);

        ProfileActivity profile = launch(ProfileActivity.class, ProfileActivity.newIntent(app, appUser(bob)));
        idleUntil("the first page", () -> photoCount(profile) == 60);
        RecyclerView grid = profile.findViewById(R.id.profile_recyclerview_photos);
        grid.scrollBy(0, 100_000);
        idleUntil("the second page", () -> photoCount(profile) == 61);
    }

    @Test
    public void lastLibraryPhotoBecomesTheAvatarThroughTheCropScreen() throws IOException {
        Backend.User ann = signIn("ann");
        // Read access is granted so the use-last-photo option can read the MediaStore entry.
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File photo = addLibraryPhoto();
        ProfileActivity profile = launch(ProfileActivity.class,
                ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));

        choose(profile, R.id.profile_imageview_avatar, R.id.use_last_photo);
        Intent crop = cropStarted(profile, Uri.fromFile(photo));
        // The crop screen is not run here; its result is handed straight back carrying the photo's
        // uri, and the profile then uploads it.
        shadowOf(profile).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        idleUntil("the avatar upload", () -> ann.avatar != null);
        idleUntil("the avatar shown", () -> AuthManager.getAuthenticatedUser(app).getAvatarImageUrl() != null);
        // The stored user's avatar URL must end in the media path of the file the backend
        // recorded.
        assertTrue(AuthManager.getAuthenticatedUser(app).getAvatarImageUrl().endsWith("/media/" + ann.avatar));
    }

    @Test
    public void cameraPhotoBecomesTheAvatarOnlyWithThePermission() throws IOException {
        Backend.User ann = signIn("ann");
        // An activity is registered for ACTION_IMAGE_CAPTURE with the default category, so the
        // capture intent has a camera app to resolve to.
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Capture");
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(camera);
        IntentFilter capturing = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capturing.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(camera, capturing);
        ProfileActivity profile = launch(ProfileActivity.class,
                ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));

        choose(profile, R.id.profile_imageview_avatar, R.id.take_new_photo);
        // Without the CAMERA permission the option must start nothing and upload nothing.
        assertEquals(null, shadowOf(profile).getNextStartedActivity());
        assertEquals(null, ann.avatar);

        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        choose(profile, R.id.profile_imageview_avatar, R.id.take_new_photo);
        ShadowActivity.IntentForResult capture = shadowOf(profile).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.intent.getAction());
        Uri output = capture.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The photo is written where the capture's EXTRA_OUTPUT uri points, using its last path
        // segment as the name in the app's external Pictures directory.
        File taken = new File(app.getExternalFilesDir(Environment.DIRECTORY_PICTURES), output.getLastPathSegment());
        writeJpeg(taken);
        // The result carries no data; the photo is expected at the output uri, and the crop screen
        // is then started on that uri.
        shadowOf(profile).receiveResult(capture.intent, Activity.RESULT_OK, null);
        Intent crop = cropStarted(profile, output);
        // Here the crop screen is launched for real, and its own result code and intent are
        // forwarded to the profile once done is tapped.
        StandaloneCropActivity cropScreen = launch(StandaloneCropActivity.class, crop);
        ImageView photo = cropScreen.findViewById(R.id.standalonephotocrop_photoview_tobecroppedphoto);
        // Done is only tapped after the photo has loaded into the crop view.
        idleUntil("the photo to crop", () -> photo.getDrawable() != null);
        cropScreen.findViewById(R.id.standalonephotocrop_imagebutton_done).performClick();
        shadowOf(profile).receiveResult(crop, shadowOf(cropScreen).getResultCode(), shadowOf(cropScreen).getResultIntent());
        idleUntil("the avatar upload", () -> ann.avatar != null);
    }

    @Test
    public void settingsTakeTheAvatarFromTheLibraryPickerAndTheLastPhoto() throws IOException {
        Backend.User ann = signIn("ann");
        shadowOf(app).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        File last = addLibraryPhoto();
        ProfileActivity profile = launch(ProfileActivity.class,
                ProfileActivity.newIntent(app, AuthManager.getAuthenticatedUser(app)));
        profile.findViewById(R.id.profile_imagebutton_settings).performClick();
        ProfileSettingsActivity settings = launch(ProfileSettingsActivity.class, nextStarted(profile, ProfileSettingsActivity.class));

        choose(settings, R.id.profilesettings_imageview_avatar, R.id.use_last_photo);
        // Use-last-photo goes straight to cropping the newest library photo; this crop is only
        // checked, not completed.
        cropStarted(settings, Uri.fromFile(last));

        File picked = new File(app.getFilesDir(), "picked.jpg");
        writeJpeg(picked);
        choose(settings, R.id.profilesettings_imageview_avatar, R.id.choose_from_library);
        ShadowActivity.IntentForResult chooser = shadowOf(settings).getNextStartedActivityForResult();
        // The library option starts a chooser wrapping an ACTION_PICK intent, and the picked
        // file's uri is returned against the chooser's intent.
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        shadowOf(settings).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        Intent crop = cropStarted(settings, Uri.fromFile(picked));
        shadowOf(settings).receiveResult(crop, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        idleUntil("the avatar upload", () -> ann.avatar != null);
        idleUntil("the stored avatar", () -> AuthManager.getAuthenticatedUser(app).getAvatarImageUrl() != null);
    }

    /** Taps the avatar and then the option of the add-photo sheet. */
    private static void choose(FragmentActivity activity, int avatarId, int optionId) {
        activity.findViewById(avatarId).performClick();
        // The sheet is added as a fragment, so it is found by tag once the tap's work has run.
        idleUntil("the add-photo options",
                () -> activity.getSupportFragmentManager().findFragmentByTag(OptionsBottomSheet.TAG) != null);
        OptionsBottomSheet sheet = (OptionsBottomSheet) activity.getSupportFragmentManager().findFragmentByTag(OptionsBottomSheet.TAG);
        sheet.getDialog().findViewById(optionId).performClick();
        // Waiting for its removal keeps a later choose from finding this sheet still attached.
        idleUntil("the sheet to close",
                () -> activity.getSupportFragmentManager().findFragmentByTag(OptionsBottomSheet.TAG) == null);
    }

    /** The crop screen the activity started for result 1020 on the given photo. */
    private static Intent cropStarted(Activity activity, Uri photo) {
        // The newest start comes first; the settings screen's own start may still be the newest.
        idleUntil("the crop screen", () -> {
            // peek leaves the start in place, so the loop can keep watching until the crop screen
            // is at the head.
            ShadowActivity.IntentForResult newest = shadowOf(activity).peekNextStartedActivityForResult();
            return newest != null && newest.intent.getComponent().getClassName().equals(StandaloneCropActivity.class.getName());
        });
        // get now removes the crop start so its request code, 1020, and its photo_uri extra can be
        // checked.
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(1020, next.requestCode);
        assertEquals(photo, next.intent.getParcelableExtra("photo_uri"));
        return next.intent;
    }

    /** A JPEG in the device's MediaStore, as the camera app would leave it; its file. */
    private File addLibraryPhoto() throws IOException {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, "last.jpg");
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        // The MediaStore row supplies the file path in its DATA column; the file itself is written
        // afterwards.
        try (Cursor cursor = app.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            File file = new File(cursor.getString(0));
            // The directory of that path may not exist yet, so it is made before writing.
            file.getParentFile().mkdirs();
            writeJpeg(file);
            return file;
        }
    }

    private static void writeJpeg(File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            // A blank 40 by 30 ARGB bitmap, compressed at quality 90, gives a small valid JPEG.
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
    }

    private User appUser(Backend.User user) {
        // Loads the user through the app's API, blocking for the first response, so the profile
        // opens on the app's own model.
        return app.getAppComponent().provideChromaApi().getUser(user.id).blockingFirst().getUser();
    }

    private static int photoCount(ProfileActivity profile) {
        // Counts the grid adapter's items, which the tests compare with the number of figures
        // loaded so far.
        return ((RecyclerView) profile.findViewById(R.id.profile_recyclerview_photos)).getAdapter().getItemCount();
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
