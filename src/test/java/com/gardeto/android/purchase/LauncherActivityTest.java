package com.gardeto.android.purchase;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;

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
        Bundle metaData = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).applicationInfo.metaData;
        assertEquals("com.gardeto.android.mydearbrother.IntroActivity", metaData.getString("MAIN_CLASS"));
        // The manifest's class is another issue's; any class named there is started the same way.
        metaData.putString("MAIN_CLASS", BlankInAppActivity.class.getName());

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).create().get();

        Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(BlankInAppActivity.class.getName(), started.getComponent().getClassName());
        assertTrue(launcher.isFinishing());
    }
}
