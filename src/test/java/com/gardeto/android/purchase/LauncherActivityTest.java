/*
 * Checks two launch-time screens: LauncherActivity, once created, starts IntroActivity and
 * finishes itself, and BlankInAppActivity finishes on creation only when its int extra under key
 * "5" is 3.
 */
package com.gardeto.android.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.gardeto.android.mydearbrother.IntroActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LauncherActivityTest {
    @Test
    public void startsTheClassNamedInMainClassAndCloses() {
        Application app = RuntimeEnvironment.getApplication();
        // Only create() is run, so the launch and the finish must both happen during creation,
        // before start or resume.
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }

    @Test
    public void theBlankPurchaseScreenFinishesOnlyForType3() {
        assertTrue(Robolectric.buildActivity(BlankInAppActivity.class, new Intent().putExtra("5", 3)).create().get().isFinishing());
        // 0 serves as a value other than 3, and the screen must stay open for it.
        assertFalse(Robolectric.buildActivity(BlankInAppActivity.class, new Intent().putExtra("5", 0)).create().get().isFinishing());
    }
}
