package com.landetec.ui.publish;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.IntentService;
import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleOwner;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.media.ExifInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.landetec.JobTest;
import com.landetec.lepsnap.R;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * What the publish, edit and LepNet job tests share: photos in the device's MediaStore, the
 * app's services run as Android runs them, and screens stacked as on a device.
 */
public abstract class PublishTestBase extends JobTest {

    /** The screens opened, bottom first. */
    private final List<ActivityController<? extends Activity>> screens = new ArrayList<>();

    /**
     * Picks the newest photo of the library on the Publish tab (the category's Publish tab when
     * categoryId is set, which opens the info fields, else the suggestions); the next screen's
     * Intent. The photo is a moth of 21 July 2019 at Kew.
     */
    protected Intent pickNewestPhoto(String categoryId) throws Exception {
        addDevicePhoto("moth.jpg", 2000L, "2019:07:21 10:11:12", 51.4787, -0.2956);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        PhotoSelectionActivity selection = open(PhotoSelectionActivity.class, PhotoSelectionActivity.newIntent(app, categoryId, 0, true));
        RecyclerView grid = selection.findViewById(R.id.libraryphotos_recyclerview);
        idleUntil("the library", () -> grid.getAdapter().getItemCount() > 0);
        row(grid, 0).performClick();
        idleUntil("the next screen", () -> shadowOf(selection).peekNextStartedActivity() != null);
        return nextStarted(selection, categoryId == null ? CvSuggestionsActivity.class : PublishInfoFieldsActivity.class);
    }

    /** A JPEG in the device's MediaStore, with EXIF date and location when given; its file Uri. */
    protected Uri addDevicePhoto(String name, long dateTaken, String exifDate, Double latitude, Double longitude) throws Exception {
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        values.put(MediaStore.Images.Media.DATE_TAKEN, dateTaken);
        Uri row = app.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        File file;
        try (Cursor cursor = app.getContentResolver().query(row, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            cursor.moveToFirst();
            file = new File(cursor.getString(0));
        }
        Bitmap bitmap = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xFF785A28);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        ExifInterface exif = new ExifInterface(file.getPath());
        if (exifDate != null) exif.setAttribute(ExifInterface.TAG_DATETIME_ORIGINAL, exifDate);
        if (latitude != null) exif.setLatLong(latitude, longitude);
        exif.saveAttributes();
        return Uri.fromFile(file);
    }

    /** Runs the services the app started, as Android would. */
    @SuppressWarnings("unchecked")
    protected void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<?> type = Class.forName(intent.getComponent().getClassName());
                Robolectric.buildIntentService((Class<? extends IntentService>) type, intent).create().handleIntent();
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Opens the screen on top of the others, which pause, as on a device; finished ones close.
     * The services started so far have run by then, as they would have on a device.
     */
    protected <T extends Activity> T open(Class<T> type, Intent intent) {
        runStartedServices();
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get().isFinishing()) close(screen);
            else if (isResumed(screen)) screen.pause();
        }
        ActivityController<T> screen = Robolectric.buildActivity(type, intent).setup();
        screens.add(screen);
        return screen.get();
    }

    /** Closes the finished screen, hands its result to the one that asked for it, which resumes. */
    protected void returnResult(Activity caller, Intent request, Activity finished) {
        assertTrue(finished.isFinishing());
        runStartedServices();
        for (ActivityController<? extends Activity> screen : new ArrayList<>(screens)) {
            if (screen.get() == finished) close(screen);
        }
        shadowOf(caller).receiveResult(request, shadowOf(finished).getResultCode(), shadowOf(finished).getResultIntent());
        for (ActivityController<? extends Activity> screen : screens) {
            if (screen.get() == caller && !isResumed(screen)) screen.resume();
        }
        idle();
    }

    private void close(ActivityController<? extends Activity> screen) {
        if (isResumed(screen)) screen.pause();
        screen.stop().destroy();
        screens.remove(screen);
    }

    private static boolean isResumed(ActivityController<? extends Activity> screen) {
        return ((LifecycleOwner) screen.get()).getLifecycle().getCurrentState() == Lifecycle.State.RESUMED;
    }

    protected static void click(Activity activity, int viewId) {
        activity.findViewById(viewId).performClick();
    }

    protected static String text(Activity activity, int textViewId) {
        return ((TextView) activity.findViewById(textViewId)).getText().toString();
    }

    /** Waits until the activity has started another one. */
    protected static void idleUntilStarted(Activity activity) {
        idleUntil("the next screen", () -> shadowOf(activity).peekNextStartedActivity() != null);
    }

    /** Types the text into the field and presses the keyboard's Done. */
    protected static void type(EditText field, String text) {
        field.requestFocus();
        field.setText(text);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /** Lets animated scrolls end: time passes and the window draws, as frames would. */
    protected static void settle(Activity activity) {
        for (int i = 0; i < 3; i++) {
            idleFor(500);
            View decor = activity.getWindow().getDecorView();
            decor.draw(new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888)));
        }
        idle();
    }

    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the main looper's clock run for that long. */
    protected static void idleFor(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
