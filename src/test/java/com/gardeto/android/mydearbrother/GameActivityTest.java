/*
 * Robolectric tests of GameActivity on a 360×640 dp screen. Taps land on spots from the
 * onichan-xywh.json asset, mapped through the character view's centre crop of a 320×480 frame.
 * Results are read from the views, the MediaPlayer shadows and the "checkData0<m>" preferences.
 * setUp resets the PurchaseManager instances, gives every media source a length and records each
 * player made, and tearDown destroys every game started.
 */
package com.gardeto.android.mydearbrother;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.gardeto.android.mydearbrother.google.R;
import com.gardeto.android.purchase.DefaultInAppPurchaseActivity;
import com.gardeto.android.purchase.GoogleInApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;

import org.json.nemodigm.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import unnamed.HistoryRecord;
import unnamed.PurchaseManager;
import unnamed.StoredRecord;

/**
 * The game as the model list opens it, on a screen taller than the 2:3 frame, so the spots lie on
 * the centre-cropped character.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GameActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final List<ShadowMediaPlayer> players = new ArrayList<>();
    private final List<ActivityController<GameActivity>> started = new ArrayList<>();

    @Before
    public void setUp() throws Exception {
        Field managers = PurchaseManager.class.getDeclaredField("INSTANCES");
        managers.setAccessible(true);
        managers.set(null, new PurchaseManager[2]);
        // MediaInfo(5000, 0) gives every source a 5000 ms duration and no preparation delay.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(5000, 0));
        // Collects every player's shadow so that playing() can search all of them.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    private ActivityController<GameActivity> start(int m, int checked) {
        // For example, model 0 uses "checkData00"; it is cleared, and keys check000 up to
        // check(checked-1) are set true to mark spots already found.
        SharedPreferences.Editor prefs = app.getSharedPreferences("checkData0" + m, 0).edit().clear();
        for (int i = 0; i < checked; i++) prefs.putBoolean(String.format("check%03d", i), true);
        prefs.commit();
        started.add(Robolectric.buildActivity(GameActivity.class, new Intent(app, GameActivity.class).putExtra("m", m)));
        // windowFocusChanged(true) follows setup, so whatever the activity does on gaining focus
        // has run before a test touches it.
        return started.get(started.size() - 1).setup().windowFocusChanged(true);
    }

    /** Each game's stream server holds a port until the game ends. */
    @After
    public void tearDown() {
        for (ActivityController<GameActivity> game : started) game.destroy();
    }

    /** A purchase the store restored: its key's second slot is the product's category. */
    private void buy(String product) throws Exception {
        // restoredRecords and its addRecord are private, so both are reached by reflection.
        Field field = PurchaseManager.class.getDeclaredField("restoredRecords");
        field.setAccessible(true);
        Object records = field.get(PurchaseManager.getInstance(app, 0));
        Method add = records.getClass().getDeclaredMethod("addRecord", StoredRecord.class);
        add.setAccessible(true);
        add.invoke(records, new HistoryRecord(product, new JSONArray(), new JSONArray().put(0).put(product)));
    }

    /** Taps the centre of the model's spot i where the centre crop puts it. */
    private static void tap(GameActivity game, int i) throws Exception {
        int m = game.getIntent().getIntExtra("m", 0);
        // Spot i of model m is entry m*100+i, an [x, y, w, h] in the 320×480 frame; model 1's spot
        // 12, for example, is entry 112.
        JSONArray spot = new JSONArray(new String(game.getAssets().open("onichan-xywh.json").readAllBytes())).getJSONArray(m * 100 + i);
        View character = game.findViewById(R.id.imageView_character);
        // The centre crop scales by the larger ratio. For a 360×600 view, scale = max(1.125, 1.25)
        // = 1.25, the frame becomes 400×600, and 20 px are cut from each side, so x = cx·1.25 −
        // 20.
        float w = character.getWidth(), h = character.getHeight(), scale = Math.max(w / 320, h / 480);
        float x = (spot.getInt(0) + spot.getInt(2) / 2f) * scale - (320 * scale - w) / 2;
        float y = (spot.getInt(1) + spot.getInt(3) / 2f) * scale - (480 * scale - h) / 2;
        long t = SystemClock.uptimeMillis();
        // The down and up come 50 ms apart at the same point, which makes a short tap.
        game.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        game.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    private boolean playing(int entry) {
        for (ShadowMediaPlayer player : players) {
            // A voice is found by the source uri's path, "/" plus its entry number, and only a
            // STARTED player counts.
            if (player.getSourceUri() != null && player.getSourceUri().getPath().equals("/" + entry)
                    && player.getState() == ShadowMediaPlayer.State.STARTED) return true;
        }
        return false;
    }

    /** Past the tap's 1000 ms, when its effects end. */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static boolean shown(GameActivity game, int id) {
        return game.findViewById(id).getVisibility() == View.VISIBLE;
    }

    /** Touches the buy button; the store it opens. */
    private Intent pressBuy(GameActivity game) {
        View buy = game.findViewById(R.id.iv_add80);
        long t = SystemClock.uptimeMillis();
        // Both events land at (1, 1) and go to the button itself, not through the game's
        // dispatchTouchEvent.
        buy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        buy.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(DefaultInAppPurchaseActivity.class.getName(), store.getComponent().getClassName());
        return store;
    }

    @Test
    public void aTapInASpotShowsItsMessagePlaysItsVoiceAndCountsAndTheCountIsKept() throws Exception {
        ActivityController<GameActivity> controller = start(0, 0);
        GameActivity game = controller.get();
        tap(game, 12);
        String[] messages = app.getResources().getStringArray(R.array.array_message);
        assertEquals(messages[12], ((TextView) game.findViewById(R.id.tv_word)).getText().toString());
        assertTrue(shown(game, R.id.imageView_check));
        assertTrue(shown(game, R.id.imageView_plus1));
        // The check and +1 marks show at once; after 1000 ms the voice has started and the check
        // mark is hidden.
        idle();
        // Voice entries in these tests are m*100 + i + 3: spot 12 gives 15, spot 60 gives 63, and
        // model 1's spot 12 gives 115.
        assertTrue(playing(15));
        assertEquals(1, GameActivity.getCheckedCount(game));
        assertFalse(shown(game, R.id.imageView_check));

        // pause writes the found spots and the last position, and a new game on the same intent
        // reads them back.
        controller.pause();
        SharedPreferences prefs = app.getSharedPreferences("checkData00", 0);
        assertTrue(prefs.getBoolean("check012", false));
        assertEquals(12, prefs.getInt("position", -1));
        started.add(Robolectric.buildActivity(GameActivity.class, game.getIntent()));
        GameActivity again = started.get(started.size() - 1).setup().get();
        assertEquals(1, GameActivity.getCheckedCount(again));
    }

    @Test
    public void theVoicePlaysForTheFreeModelsFirstFiftySpotsAndForABoughtModelElseTheBuyButtonOpensTheStore() throws Exception {
        // With 50 spots found on model 0, spot 60 lies past the free ones, so no voice plays, the
        // buy button shows, and the count stays at 50.
        GameActivity free = start(0, 50).get();
        tap(free, 60);
        idle();
        assertFalse(playing(63));
        assertTrue(shown(free, R.id.iv_add80));
        assertEquals(50, GameActivity.getCheckedCount(free));
        // Model 0's buy button opens the store on product "0", listed with its price and sold.
        Intent store = pressBuy(free);
        // Extra "3" carries the product, "0" for model 0.
        assertEquals("0", store.getStringExtra("3"));
        // A backend runs only around the store activity's setup and its listing.
        BackendServer backend = BackendServer.start();
        try {
            ListView list = Robolectric.buildActivity(DefaultInAppPurchaseActivity.class, store).setup().get().findViewById(R.id.listView);
            shadowOf(Looper.getMainLooper()).idle();
            View row = list.getAdapter().getView(0, null, list);
            assertEquals("Voice 1", ((TextView) row.findViewById(R.id.labelText)).getText().toString());
            assertEquals("120 JPY", ((TextView) row.findViewById(R.id.priceText)).getText().toString());
            // Clicking the first row starts GoogleInApp.
            list.performItemClick(row, 0, 0);
            assertEquals(GoogleInApp.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } finally {
            backend.stop();
        }
        // Spot 12 is within the first fifty, so its voice plays and the button hides again.
        tap(free, 12);
        idle();
        assertTrue(playing(15));
        assertFalse(shown(free, R.id.iv_add80));

        // Model 1 with nothing bought is locked from its very first spot and counts nothing.
        GameActivity locked = start(1, 0).get();
        tap(locked, 12);
        idle();
        assertFalse(playing(115));
        assertTrue(shown(locked, R.id.iv_add80));
        assertEquals(0, GameActivity.getCheckedCount(locked));
        assertEquals("1", pressBuy(locked).getStringExtra("3"));

        // After buy("1"), a new model 1 game plays the voice and counts the spot.
        buy("1");
        GameActivity bought = start(1, 0).get();
        tap(bought, 12);
        idle();
        assertTrue(playing(115));
        assertEquals(1, GameActivity.getCheckedCount(bought));
    }

    @Test
    public void milestoneCountsSlideInTheirEffectAndSoundThenLeaveTheirMessage() throws Exception {
        buy("1");
        String[] special = app.getResources().getStringArray(R.array.array_special_message);
        String[] messages = app.getResources().getStringArray(R.array.array_message);
        // The milestones in array_special_message's order, then 50, which is none.
        int[] counts = { 10, 20, 40, 80, 100, 50 };
        for (int k = 0; k < counts.length; k++) {
            players.clear();
            // counts[k] - 1 spots are found beforehand, and spot 99 is never among them, so the
            // tap brings the count to counts[k]: 9 found plus 1 makes 10.
            GameActivity game = start(1, counts[k] - 1).get();
            tap(game, 99);
            // Only the first special.length counts are milestones; 50 comes last and is not one.
            boolean milestone = k < special.length;
            assertEquals(milestone, shown(game, R.id.iv_ef_onii));
            assertEquals(milestone, shown(game, R.id.iv_ef_num));
            if (milestone) {
                // The number image is drawable ef_<count>, for example ef_010 for 10.
                int ef = app.getResources().getIdentifier(String.format("ef_%03d", counts[k]), "drawable", app.getPackageName());
                ImageView num = game.findViewById(R.id.iv_ef_num);
                assertEquals(ef, shadowOf(num.getDrawable()).getCreatedFromResId());
            }
            idle();
            // Entry 304 plays at 100, and 303 plays at the other milestones.
            assertEquals(milestone, playing(counts[k] == 100 ? 304 : 303));
            assertFalse(shown(game, R.id.iv_ef_onii));
            String word = ((TextView) game.findViewById(R.id.tv_word)).getText().toString();
            // After the effect, a milestone leaves its special message in place of the spot's own
            // message.
            assertEquals(milestone ? special[k] : messages[99], word);
        }
    }

    @Test
    public void aTapWhoseVoiceGetsNoPlayerStillShowsAndCountsItsSpot() throws Exception {
        GameActivity game = start(0, 0).get();
        // From here the host's player takes no source, so no player is made for the voice.
        ShadowMediaPlayer.setMediaInfoProvider(source -> null);
        tap(game, 12);
        String[] messages = app.getResources().getStringArray(R.array.array_message);
        assertEquals(messages[12], ((TextView) game.findViewById(R.id.tv_word)).getText().toString());
        // The spot still counts even though no voice could play.
        assertEquals(1, GameActivity.getCheckedCount(game));
    }

    @Test
    public void backLeavesTheCharacterDrawableUntilTheGameIsDestroyed() {
        ActivityController<GameActivity> controller = start(0, 0);
        GameActivity game = controller.get();
        // The bitmap behind the character view is taken before back is pressed, so it can be
        // checked afterwards.
        Bitmap character = ((BitmapDrawable) ((ImageView) game.findViewById(R.id.imageView_character)).getDrawable()).getBitmap();
        game.onBackPressed();
        assertFalse(character.isRecycled());
        controller.pause().stop().destroy();
        // Removed from the list so that tearDown does not destroy this game a second time.
        started.remove(controller);
        assertTrue(character.isRecycled());
    }
}
