/*
 * Checks the ad strip that AdViewFactory builds from two ad entries. The strip must be added to
 * the activity's ad container and start with the first banner opaque and the second nearly
 * transparent. After start(), it must switch to the banner the weights pick. Virtual time on the
 * main looper drives the ticks, and the next scheduled task and the two fade animations are read
 * back to confirm the timing.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.ViewGroup;
import android.view.animation.Transformation;

import com.gardeto.android.ad.AdType;
import com.gardeto.android.mydearbrother.google.R;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FlipViewTest {
    @Test
    public void switchesToThePickedBannerAndTicksAgainAfterItsInterval() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        activity.setContentView(R.layout.model_list_activity);
        AdEntry[] ads = new AdEntry[2];
        ads[0] = new AdEntry();
        ads[0].adType = AdType.ADMOB;
        ads[0].adId = AppConfig.adUnitId;
        ads[1] = new AdEntry();
        ads[1].adType = AdType.DIRECTTAP;
        ads[1].adId = AppConfig.directTapId;

        // All the weight on the DirectTap banner, so each tick picks it.
        FlipView flip = AdViewFactory.createAdLayout(activity, ads, new int[] {0, 1});
        ViewGroup container = activity.findViewById(R.id.ad_container);
        assertEquals(flip, container.getChildAt(0));
        // The hidden banner sits at alpha 0.01 rather than 0, and a delta of 0 demands the exact
        // values.
        assertEquals(1.0f, flip.getChildAt(0).getAlpha(), 0);
        assertEquals(0.01f, flip.getChildAt(1).getAlpha(), 0);

        flip.start();
        long started = SystemClock.uptimeMillis();
        // Two seconds of virtual time is enough for the first tick to run its switch, after which
        // the alphas have traded places.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(0.01f, flip.getChildAt(0).getAlpha(), 0);
        assertEquals(1.0f, flip.getChildAt(1).getAlpha(), 0);
        // The next tick is the interval less the switch's thread time.
        long next = shadowOf(Looper.getMainLooper()).getNextScheduledTaskTime().toMillis();
        // The next tick lies after the start time and no later than one interval past it; a switch
        // taking no time at all would put it exactly at started plus intervalMs.
        assertTrue(next > started && next <= started + flip.intervalMs);
        // The strip fades out to the switch, then fades back in.
        Transformation step = new Transformation();
        // 600 ms into the fade-out the alpha is already 0, so the fade-out has ended by then; the
        // fade-in starts from 0 at its own start time.
        flip.fadeOutAnimation.getTransformation(flip.fadeOutAnimation.getStartTime() + 600, step);
        assertEquals(0f, step.getAlpha(), 0);
        flip.fadeInAnimation.getTransformation(flip.fadeInAnimation.getStartTime(), step);
        assertEquals(0f, step.getAlpha(), 0);
    }
}
