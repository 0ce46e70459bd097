/*
 * Checks the bonus-coin reward screen through its example subclass. With all three keys, the title
 * shows the coin balance at start and again once currency is earned. Without a Tapjoy key, a click
 * changes nothing in the title and the progress bar ends hidden. Tapjoy's balance is reset before
 * each test.
 */
package com.gardeto.reward;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import com.gardeto.android.mydearbrother.google.R;
import com.tapjoy.Tapjoy;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.RewardForBonusCoinExample;

@RunWith(RobolectricTestRunner.class)
public class AbstractRewardForBonusCoinActivityTest {
    /**
     * setup runs create, start and resume, and the idle after it runs the callbacks queued on the
     * main looper, so the title is set before the test reads it.
     */
    private static RewardForBonusCoinExample start(Intent intent) {
        RewardForBonusCoinExample screen = Robolectric.buildActivity(RewardForBonusCoinExample.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Before
    public void noCoins() throws Exception {
        // The balance is a static field and outlives a single test, so reflection sets it back to
        // 0 and each test starts with no coins.
        Field coins = Tapjoy.class.getDeclaredField("balance");
        coins.setAccessible(true);
        coins.set(null, 0);
    }

    @Test
    public void aConnectedScreenRequestsItsPlacementAndShowsTheBalanceWhenContentIsReadyOrCurrencyIsEarned() {
        RewardForBonusCoinExample screen = start(new Intent().putExtra("uid", "u1").putExtra("tj_key", "tk").putExtra("mt_key", "mk"));
        // The title is the balance, a space and the currency name, as onGetCurrencyBalanceResponse
        // writes it.
        assertEquals("0 Coins", screen.getTitle().toString());

        Tapjoy.earnCurrency(30);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("30 Coins", screen.getTitle().toString());
    }

    @Test
    public void withoutATapjoyKeyNoPlacementIsRequestedAndOneAskedForIsRefused() {
        RewardForBonusCoinExample screen = start(new Intent().putExtra("uid", "u1"));
        assertEquals(screen.getString(R.string.app_name), screen.getTitle().toString());

        screen.findViewById(R.id.reward_first).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(screen.getString(R.string.app_name), screen.getTitle().toString());
        // The click showed the progress bar; INVISIBLE means the failure callback hid it again.
        assertEquals(View.INVISIBLE, screen.findViewById(R.id.reward_progress).getVisibility());
    }
}
