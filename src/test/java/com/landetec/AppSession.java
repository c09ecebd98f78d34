/*
 * run starts StandIns first so the app can reach them during launch, and stops them in finally
 * even when launch fails. The launcher class is resolved by reflection from the launch intent. The
 * main looper is then idled for ten seconds of clock time before the screen is read. printTexts
 * walks the view tree depth first and prints each shown, non-empty text.
 */
package com.landetec;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.landetec.stubs.StandIns;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;
import java.time.Duration;

/**
 * The start, not a test (no surefire include matches its name): starts the backend stand-ins, then
 * launches the activity the manifest marks MAIN/LAUNCHER, as Android would after creating the
 * Application; prints the texts the screen shows and writes target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppSession {
    @Test
    public void run() throws Exception {
        StandIns standIns = StandIns.start();
        try {
            Context app = RuntimeEnvironment.getApplication();
            // Returns null when the manifest declares no launcher activity; the next line then
            // throws NullPointerException.
            Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            Class<? extends Activity> launcher =
                    Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
            // setup() drives the activity through create, start and resume until it is visible.
            Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
            // The splash timeline runs for a few seconds before the form shows.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
            View root = activity.getWindow().getDecorView();
            System.out.println("Screen of " + launcher.getSimpleName() + ":");
            printTexts(root);
            // Bitmap.createBitmap throws IllegalArgumentException if the decor view was never
            // measured to a nonzero size.
            Bitmap screen = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(screen));
            // Relative to the working directory; if target does not exist, FileNotFoundException
            // is thrown.
            try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
                screen.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/screen.png");
        } finally {
            standIns.stop();
        }
    }

    private static void printTexts(View view) {
        // isShown() is false when the view or any ancestor is not visible, so a hidden subtree is
        // skipped whole.
        if (!view.isShown()) {
            return;
        }
        // TextView subclasses such as Button and EditText are printed too; empty texts are
        // skipped.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
