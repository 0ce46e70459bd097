package com.gardeto.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.gardeto.android.mydearbrother.google.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import start.RewardForBonusCoinExample;

@RunWith(RobolectricTestRunner.class)
public class AbstractRewardForBonusCoinActivityTest {
    private static RewardForBonusCoinExample start(Intent intent) {
        RewardForBonusCoinExample screen = Robolectric.buildActivity(RewardForBonusCoinExample.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    @Test
    public void aConnectedScreenRequestsItsPlacementAndShowsTheBalanceWhenContentIsReady() {
        RewardForBonusCoinExample screen = start(new Intent().putExtra("uid", "u1").putExtra("tj_key", "tk").putExtra("mt_key", "mk"));
        assertEquals("0 Coins", screen.getTitle().toString());
        assertTrue(screen.findViewById(R.id.reward_third).isEnabled());
    }

    @Test
    public void withoutATapjoyKeyNoPlacementIsRequested() {
        RewardForBonusCoinExample screen = start(new Intent().putExtra("uid", "u1"));
        assertEquals(screen.getString(R.string.app_name), screen.getTitle().toString());
    }
}
