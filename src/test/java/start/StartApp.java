/*
 * Drives the app under Robolectric as a launcher would: it builds a starting intent from system
 * properties, launches that activity, optionally taps one list row, then advances the main looper
 * in 100 ms steps. On each step it launches any newly started activity and reports any newly shown
 * dialog. launch and print share the shots counter, so PNG names are numbered in the order screens
 * and dialogs appear. The backend and the licensing binding are set up before the first activity
 * is built, so its startup calls find them.
 */
package start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import backend.BackendServer;

import com.android.vending.licensing.LicensingService;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The start: runs the app the way Android does, with Robolectric as its host. It starts the
 * manifest's launcher activity (or -Dactivity=<class> with -Dextras=key=value,...), runs the main
 * looper for -Dseconds (default 8) after tapping item -Dtap=N of the screen's list if given, follows each activity that gets started, and for each screen
 * and dialog prints its name and texts and saves a PNG under target/screens/.
 * Not one of the tests: run it with the README's start command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {
    /**
     * Incremented before each use, so the first saved image is numbered 01 and later ones count up
     * across screens and dialogs alike.
     */
    private int shots;

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The host's part: the app's backend and the store's licensing service, as stand-ins.
        BackendServer backend = BackendServer.start();
        // Any bindService call for that component name receives this object as its binder, so no
        // real service needs to be installed.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName("com.android.vending", LicensingService.class.getName()), new LicensingService());
        // The host's media player: each source prepares at once and plays for one second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        // An empty or missing -Dactivity falls back to the package's launcher intent; a class name
        // builds an explicit intent for that class instead.
        String name = System.getProperty("activity", "");
        Intent intent = name.isEmpty()
                ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent().setClassName(app, name);
        // Pairs are split on commas first, so no value can contain a comma; a piece without '=' is
        // skipped, which also covers the single empty piece when -Dextras is absent. Values are
        // typed by shape: single-quoted text is a String without its quotes, up to nine digits
        // with an optional minus is an int (too short to overflow parseInt), true or false is a
        // boolean, anything else a String. Example: id=42,name='7',on=true gives int 42, String
        // "7" and boolean true.
        for (String pair : System.getProperty("extras", "").split(",")) {
            int eq = pair.indexOf('=');
            if (eq < 0) continue;
            String key = pair.substring(0, eq), value = pair.substring(eq + 1);
            if (value.matches("'.*'")) intent.putExtra(key, value.substring(1, value.length() - 1));
            else if (value.matches("-?\\d{1,9}")) intent.putExtra(key, Integer.parseInt(value));
            else if (value.equals("true") || value.equals("false")) intent.putExtra(key, Boolean.parseBoolean(value));
            else intent.putExtra(key, value);
        }
        Activity activity = launch(intent);
        // Integer.getInteger yields -1 when -Dtap is missing or not a number, which skips the tap.
        int tap = Integer.getInteger("tap", -1);
        if (tap >= 0) {
            AdapterView<?> list = first(activity.getWindow().getDecorView());
            System.out.println("== tap on item " + tap);
            // getChildAt takes an index among the rows currently laid out, so the adapter position
            // is shifted by the first visible position, and the same number is passed as both
            // position and id. Example: tap=5 with rows shown from position 3 clicks child 2.
            list.performItemClick(list.getChildAt(tap - list.getFirstVisiblePosition()), tap, tap);
        }
        Dialog shown = null;
        // Each step advances virtual time by 100 ms, hence ten steps per second; the default of 8
        // seconds gives 80 steps.
        long steps = Long.getLong("seconds", 8) * 10;
        for (long i = 0; i < steps; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // Each call takes one recorded start off the list, so at most one new activity is
            // followed per step; an intent without a component is taken and ignored.
            Intent next = shadowOf(app).getNextStartedActivity();
            if (next != null && next.getComponent() != null) {
                activity = launch(next);
            }
            // Only the latest dialog is examined; remembering it in shown prints each dialog once,
            // even though it stays the latest for many steps.
            Dialog dialog = ShadowDialog.getLatestDialog();
            if (dialog != null && dialog != shown && dialog.isShowing()) {
                shown = dialog;
                System.out.println("== dialog on " + activity.getClass().getName());
                if (dialog instanceof AlertDialog) {
                    System.out.println("  title: " + shadowOf((AlertDialog) dialog).getTitle());
                    System.out.println("  message: " + shadowOf((AlertDialog) dialog).getMessage());
                }
                print(dialog.getWindow().getDecorView(), "dialog");
            }
        }
        // Names the last activity launched, marked if it has called finish during the run.
        System.out.println("== end: " + activity.getClass().getName() + (activity.isFinishing() ? " (finishing)" : ""));
        backend.stop();
    }

    /**
     * Takes the activity through create, start and resume, gives it window focus, then idles 500
     * ms of virtual time so work it posted at startup runs before its texts and image are
     * captured. The component class must be on the classpath, and asSubclass throws
     * ClassCastException for a class that is not an Activity.
     */
    private Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(type, intent).setup().windowFocusChanged(true).get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        System.out.println("== screen " + type.getName() + (intent.getExtras() != null ? " " + intent.getExtras() : ""));
        print(activity.getWindow().getDecorView(), type.getSimpleName());
        return activity;
    }

    /**
     * Texts are always printed, but an image is saved only when the root has a positive laid-out
     * width and height, since a bitmap cannot be created with a zero size.
     */
    private void print(View root, String label) throws Exception {
        texts(root);
        if (root.getWidth() <= 0 || root.getHeight() <= 0) return;
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // Example: the third capture, taken of TiledGalleryExample, becomes
        // target/screens/03-TiledGalleryExample.png.
        File file = new File("target/screens", String.format("%02d-%s.png", ++shots, label));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("  saved " + file);
    }

    /**
     * Depth-first in child order: returns the view itself if it is an AdapterView, otherwise the
     * first match among its descendants, or null when there is none. For a view that is not a
     * group, the loop condition fails at once.
     */
    private static AdapterView<?> first(View view) {
        if (view instanceof AdapterView) return (AdapterView<?>) view;
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            AdapterView<?> found = first(((ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    /**
     * A view that is not VISIBLE is skipped together with its whole subtree; visible TextViews
     * with non-empty text are printed in tree order.
     */
    private static void texts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("  text: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i));
        }
    }
}
