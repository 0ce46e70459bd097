/*
 * Drives the model list under Robolectric. Each test first resets the purchase singletons through
 * reflection and makes every media source report a prepared 500 ms clip. It then taps one row,
 * runs the main looper for three seconds so the voice plays out, pauses the activity and reads the
 * next started intent. Row 0 must lead to GameActivity with 0 under key "m". Row 1 must lead to
 * DefaultInAppPurchaseActivity with "1" under key "3", and that screen, built from the intent,
 * must choose a TapjoyPaymentList handler.
 */
package com.gardeto.android.mydearbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.purchase.DefaultInAppPurchaseActivity;

import java.lang.reflect.Field;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.ProductCatalog;
import unnamed.PurchaseManager;
import unnamed.TapjoyPaymentList;

/**
 * The model list as the intro opens it: a tap plays the model's voice, then opens the game or the
 * store.
 */
@RunWith(RobolectricTestRunner.class)
public class ModelListActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() throws Exception {
        // Putting a fresh two-slot array into INSTANCES and clearing the catalog's instance drops
        // any purchase state that an earlier test left in these static fields, so the result does
        // not depend on test order.
        Field managers = PurchaseManager.class.getDeclaredField("INSTANCES");
        managers.setAccessible(true);
        managers.set(null, new PurchaseManager[2]);
        Field catalog = ProductCatalog.class.getDeclaredField("instance");
        catalog.setAccessible(true);
        catalog.set(null, null);
        // The host's player: every voice prepares at once and lasts half a second.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(500, 0));
    }

    private Intent tap(int row) {
        ActivityController<ModelListActivity> list = Robolectric.buildActivity(ModelListActivity.class).setup();
        ListView rows = list.get().findViewById(R.id.multi_item_list);
        // setup() has already laid the list out, which performItemClick needs because it takes the
        // row's child view.
        assertEquals(3, rows.getChildCount());
        rows.performItemClick(rows.getChildAt(row), row, 0);
        // Three seconds of virtual time is well past the 500 ms voice, so whatever runs when the
        // voice completes has run before the started intent is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        // Pausing stops the list's stream server, which holds a port.
        list.pause();
        // Returns null if nothing was started, and the callers' getComponent() would then throw.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theFreeModelsVoiceEndsInTheGameWithItsModel() {
        Intent game = tap(0);
        assertEquals(GameActivity.class.getName(), game.getComponent().getClassName());
        assertEquals(0, game.getIntExtra("m", -1));
    }

    @Test
    public void aLockedModelsVoiceEndsInTheStoreForItsProduct() {
        Intent intent = tap(1);
        assertEquals(DefaultInAppPurchaseActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("1", intent.getStringExtra("3"));
        // Building the store from the captured intent shows that its extras are enough for it to
        // pick a payment handler.
        DefaultInAppPurchaseActivity store = Robolectric.buildActivity(DefaultInAppPurchaseActivity.class, intent).setup().get();
        assertTrue(store.purchaseHandler instanceof TapjoyPaymentList);
    }
}
