/*
 * Robolectric tests that drive IntroActivity against a BackendServer started for each test. They
 * cover the licence outcome, the rating dialog rules kept in the "applaunching" preferences,
 * module updates from cached files, push registration, the first-launch purchase restore and the
 * intro's minimum time on screen. setUp clears the static singletons by reflection and binds a
 * LicensingService in-process, so each test starts without state from earlier tests. The helpers
 * count and pick AlertDialogs by message text, because several dialogs can be shown within one
 * test.
 */
package a;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import backend.BackendServer;

import com.android.vending.licensing.LicensingService;
import com.gardeto.android.gcm.NemoGCMIntentService;
import com.gardeto.android.mydearbrother.IntroActivity;
import com.gardeto.android.mydearbrother.ModelListActivity;
import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.purchase.GoogleInApp;

import java.io.File;
import java.io.FileWriter;
import java.security.Permission;
import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import unnamed.AppConfig;
import unnamed.CacheManager;
import unnamed.GcmRegistration;
import unnamed.LicenseCheckListener;
import unnamed.WeightedItemManager;

/** The intro, started as the launcher, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class AbstractIntroActivityTest {
    /**
     * One day in milliseconds; the rating tests move the first-launch time "dfl" back by multiples
     * of it.
     */
    private static final long DAY = 24 * 60 * 60 * 1000L;

    private final Application app = RuntimeEnvironment.getApplication();
    private BackendServer backend;

    @Before
    public void setUp() throws Exception {
        // Each listed class keeps its singleton in a static field named instance; setting it to
        // null makes the next getInstance build a fresh one over this test's preferences.
        for (String name : new String[] { "unnamed.ServerClient", "unnamed.AccountStore", "unnamed.CacheManager",
                "unnamed.NoticeManager", "unnamed.ProductCatalog", "unnamed.WeightedItemManager",
                "unnamed.EventManager", "unnamed.PageConfigManager" }) {
            java.lang.reflect.Field field = Class.forName(name).getDeclaredField("instance");
            field.setAccessible(true);
            field.set(null, null);
        }
        java.lang.reflect.Field managers = unnamed.PurchaseManager.class.getDeclaredField("INSTANCES");
        managers.setAccessible(true);
        // PurchaseManager keeps its instances in a static array, and a new two-slot array drops
        // those made by earlier tests.
        managers.set(null, new unnamed.PurchaseManager[2]);
        // The push callback and the shared HTTP client are static as well and would otherwise
        // carry over between tests.
        NemoGCMIntentService.callback = null;
        unnamed.HttpUtil.client = null;
        // The loading task's background step runs at once, on the calling thread.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // The bind for the vending licensing component reaches a LicensingService in this process,
        // so the licence check gets an answer without a device.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName("com.android.vending", LicensingService.class.getName()), new LicensingService());
        // A new server for each test means requestCodes and devices hold only this test's traffic.
        backend = BackendServer.start();
    }

    @After
    public void tearDown() {
        backend.stop();
    }

    private IntroActivity start() {
        // setup() runs create, start, resume and visible, so the work done in onCreate, including
        // the licence check, is already under way when this returns.
        return Robolectric.buildActivity(IntroActivity.class).setup().get();
    }

    private SharedPreferences launching() {
        // Holds "lc" for the launch count, "dfl" for the first-launch time, "dc" for how often the
        // rating dialog was shown, and "dsa", which is set once the user rates or declines.
        return app.getSharedPreferences("applaunching", 0);
    }

    private static void idle() {
        // Runs every task on the main looper that is due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Returns a count rather than a yes or no, so a test can compare before and after while
     * several dialogs pile up.
     */
    private static int shown(int messageId) {
        String message = RuntimeEnvironment.getApplication().getString(messageId);
        int count = 0;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            // String.valueOf turns a null message into "null", which never matches a real string
            // resource.
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                count++;
            }
        }
        return count;
    }

    /** The newest dialog showing the message: the licence check's own dialog may come at any time. */
    private static AlertDialog latest(int messageId) {
        String message = RuntimeEnvironment.getApplication().getString(messageId);
        // The last match in the shown-dialog list is kept; the result is null if nothing matched.
        AlertDialog latest = null;
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog instanceof AlertDialog && message.equals(String.valueOf(shadowOf((AlertDialog) dialog).getMessage()))) {
                latest = (AlertDialog) dialog;
            }
        }
        return latest;
    }

    @Test
    public void aRefusedLicenceShowsTheErrorDialogAndOkExits() throws Exception {
        start();
        // The licensing service answers at once; the check goes on on its own thread.
        for (int i = 0; i < 500 && shown(R.string.license_error_message) == 0; i++) {
            Thread.sleep(10);
            idle();
        }
        AlertDialog dialog = latest(R.string.license_error_message);
        assertEquals(app.getString(R.string.license_error_message), shadowOf(dialog).getMessage());
        assertEquals(app.getString(R.string.license_error_title), shadowOf(dialog).getTitle());

        final int[] exit = { -1 };
        // Allows every permission but turns System.exit into a SecurityException that records the
        // status, so the JVM running the tests keeps going.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                exit[0] = status;
                throw new SecurityException("exit " + status);
            }
        });
        // The exit call unwinds out of the click as the SecurityException, which is caught here
        // and ignored.
        try {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            idle();
        } catch (SecurityException expected) {
        } finally {
            // Removed in finally so that later tests run without the security manager.
            System.setSecurityManager(null);
        }
        assertEquals(0, exit[0]);
    }

    @Test
    public void theFifthLaunchTwoDaysOnAsksForARatingAndRatingOpensTheStorePage() {
        // Four earlier launches and a first launch two days and one minute ago, so this start is
        // the fifth launch and past the wait.
        launching().edit().putLong("lc", 4).putLong("dfl", System.currentTimeMillis() - 2 * DAY - 60000).commit();
        IntroActivity intro = start();
        // Calls the licence success path directly, without waiting for the service's answer, so
        // the launch goes on to the rating check.
        new LicenseCheckListener(intro).onSuccess();
        idle();

        assertEquals(1, shown(R.string.rate_message));
        assertEquals(5, launching().getLong("lc", 0));
        // "dc" counts the rating dialogs shown and becomes 1 here.
        assertEquals(1, launching().getLong("dc", 0));
        latest(R.string.rate_message).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(launching().getBoolean("dsa", false));
        Intent store = shadowOf(intro).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The store link is the server url with the app code, m=0 and r=1 as its query.
        assertEquals(AppConfig.SERVER_URL + "?a=" + AppConfig.APP_CODE + "&m=0&r=1", store.getDataString());
        // The launch goes on: loading registers with the backend.
        assertTrue(backend.requestCodes().contains(190));
    }

    /**
     * Resets the launch preferences to the given launch count, first-launch age and shown count,
     * runs checkLaunchDialog, and reports whether a new rating dialog appeared.
     */
    private boolean asks(IntroActivity intro, long launches, long age, long shownBefore) {
        // clear() runs first so that a "dsa" left by an earlier call is gone.
        launching().edit().clear().putLong("lc", launches).putLong("dfl", System.currentTimeMillis() - age)
                .putLong("dc", shownBefore).commit();
        int before = shown(R.string.rate_message);
        intro.checkLaunchDialog();
        idle();
        return shown(R.string.rate_message) > before;
    }

    @Test
    public void theRatingDialogWaitsForTheFifthLaunchAndTwoToTheShownPlusOneDays() {
        IntroActivity intro = start();
        // A count of 3 makes this the fourth launch, which is too early at any age.
        assertFalse(asks(intro, 3, 30 * DAY, 0));
        assertFalse(asks(intro, 4, 2 * DAY - 60000, 0));
        // With no dialog shown yet, the wait is 2^1 = 2 days: a minute short does not ask, and a
        // minute past does.
        assertTrue(asks(intro, 4, 2 * DAY + 60000, 0));
        // With one shown, the wait is 2^2 = 4 days: four days less a minute is too soon, and eight
        // days less a minute asks.
        assertFalse(asks(intro, 9, 4 * DAY - 60000, 1));
        assertTrue(asks(intro, 9, 8 * DAY - 60000, 1));
        // With two shown, the wait is 2^3 = 8 days, so the same age no longer asks.
        assertFalse(asks(intro, 9, 8 * DAY - 60000, 2));
        // Once "dsa" is set, no dialog comes, whatever counts the last call left behind.
        launching().edit().putBoolean("dsa", true).commit();
        int before = shown(R.string.rate_message);
        intro.checkLaunchDialog();
        idle();
        assertEquals(before, shown(R.string.rate_message));
    }

    @Test
    public void laterAsksAgainLaterAndNoThanksNeverAgain() {
        IntroActivity intro = start();
        assertTrue(asks(intro, 4, 3 * DAY, 0));
        // The neutral button leaves "dsa" false, so the next check asks again.
        latest(R.string.rate_message).getButton(DialogInterface.BUTTON_NEUTRAL).performClick();
        idle();
        assertFalse(launching().getBoolean("dsa", false));
        assertTrue(asks(intro, 4, 3 * DAY, 0));
        // The negative button sets "dsa" and opens no store page.
        latest(R.string.rate_message).getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertTrue(launching().getBoolean("dsa", false));
        assertNull(shadowOf(intro).getNextStartedActivity());
        // Each button goes on with the launch.
        assertEquals(2, java.util.Collections.frequency(backend.requestCodes(), 190));
    }

    private static void cache(String name, String json) throws Exception {
        // Writes straight into the CacheManager's files directory, which onCheckDone reads module
        // files from.
        File dir = CacheManager.getInstance(RuntimeEnvironment.getApplication()).files.dir;
        dir.mkdirs();
        try (FileWriter out = new FileWriter(new File(dir, name))) {
            out.write(json);
        }
    }

    @Test
    public void newerModulesAreSavedFromTheCacheMarketCodeFileFirstAndOthersLoaded() throws Exception {
        // Stored versions are notice 1, apps 3 with one app and event 4; menu and the "22"
        // preferences have none.
        app.getSharedPreferences("notice", 0).edit().putInt("version", 1).commit();
        app.getSharedPreferences("apps", 0).edit().putInt("version", 3).putString("data", "[[\"app.one\", \"\", [\"One\"], 1]]").commit();
        app.getSharedPreferences("event", 0).edit().putInt("version", 4).commit();
        // notice, iap, apps, event, menu
        cache("revision", "[2, 1, 3, -1, 5]");
        cache("notice0", "[\"for market 0\"]");
        cache("notice", "[\"for any market\"]");
        cache("iap", "[]");
        IntroActivity intro = start();
        // Revisions are compared with the stored versions. Notice 2 > 1 and iap 1 > 0 are saved;
        // apps 3 is not newer, so its stored list is kept; event -1 leaves 4.
        intro.onCheckDone(1);

        assertEquals(2, app.getSharedPreferences("notice", 0).getInt("version", 0));
        // Both "notice0" and "notice" exist, and the market-0 file wins.
        assertEquals("[\"for market 0\"]", app.getSharedPreferences("notice", 0).getString("data", null));
        // The iap module's version is kept in preferences named "22".
        assertEquals(1, app.getSharedPreferences("22", 0).getInt("version", 0));
        assertEquals(1, WeightedItemManager.getInstance(app, false).getItems().size());
        assertEquals(4, app.getSharedPreferences("event", 0).getInt("version", 0));
        // No "menu0" or "menu" file: the module is left as it was.
        assertEquals(0, app.getSharedPreferences("menu", 0).getInt("version", 0));
    }

    @Test
    public void loadingRegistersThePushIdThenOpensTheModelList() {
        // Not a first launch, with the rating already declined, so success goes straight to
        // loading, with no dialog and no restore.
        launching().edit().putLong("lc", 1).putBoolean("dsa", true).commit();
        IntroActivity intro = start();
        new LicenseCheckListener(intro).onSuccess();
        idle();

        assertTrue(backend.requestCodes().contains(190));
        // The id GcmRegistration holds is the one the backend recorded as a device.
        assertTrue(backend.devices().contains(GcmRegistration.getRegistrationId(app)));
        // The model list waits out the intro's 2.5 s, and moving the looper clock by 2500 ms
        // releases it.
        assertNull(shadowOf(intro).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        Intent main = shadowOf(intro).getNextStartedActivity();
        assertNotNull(main);
        assertEquals(ModelListActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theFirstLaunchRestoresThePurchasesThroughTheBillingFlowThenLoads() {
        IntroActivity intro = start();
        new LicenseCheckListener(intro).onSuccess();
        idle();

        // With no launch history, the first step is GoogleInApp with extra "5" set to 2, before
        // any backend request.
        Intent restore = shadowOf(intro).getNextStartedActivity();
        assertEquals(GoogleInApp.class.getName(), restore.getComponent().getClassName());
        assertEquals(2, restore.getIntExtra("5", -1));
        assertFalse(backend.requestCodes().contains(190));
        // Only after the billing activity runs does request 190 reach the backend.
        Robolectric.buildActivity(GoogleInApp.class, restore).setup();
        idle();
        assertTrue(backend.requestCodes().contains(190));
    }

    @Test
    public void theIntroStaysUpTwoAndAHalfSecondsFromItsStart() {
        IntroActivity intro = start();
        // 1800 ms already gone leaves 700 ms: nothing has started at 600 ms, and the model list
        // has started by 800 ms.
        intro.startTime = System.currentTimeMillis() - 1800;
        intro.proceedAfterDelay();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertNull(shadowOf(intro).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertNotNull(shadowOf(intro).getNextStartedActivity());

        // Once 2500 ms have passed, the next activity starts at once, without idling the looper.
        intro.startTime = System.currentTimeMillis() - 2600;
        intro.proceedAfterDelay();
        assertNotNull(shadowOf(intro).getNextStartedActivity());
    }
}
