/*
 * Verifies the recommended-apps list: it shows the apps saved in WeightedItemManager heaviest
 * first, opens a tapped app's store page through ACTION_VIEW, and finishes on its close button.
 */
package d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.gardeto.android.mydearbrother.google.R;

import org.json.nemodigm.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import unnamed.WeightedItemManager;

@RunWith(RobolectricTestRunner.class)
public class DefaultRecommendAppsActivityTest {
    @Test
    public void listsTheAppsModuleHeaviestFirstAndATapOpensTheStorePage() throws Exception {
        // Clearing the singleton before the save and again after it makes the activity build a new
        // manager, which must read the saved apps back rather than reuse the in-memory instance.
        ReflectionHelpers.setStaticField(WeightedItemManager.class, "instance", null);
        // Each entry holds a package name, an empty string, a one-title array and a weight; the
        // light app, weight 1, comes before the heavy one, weight 5, so the shown order proves the
        // sort.
        WeightedItemManager.getInstance(RuntimeEnvironment.getApplication(), false).save(RuntimeEnvironment.getApplication(), 3,
                new JSONArray("[[\"com.example.light\",\"\",[\"Light app\"],1],[\"com.example.heavy\",\"\",[\"Heavy app\"],5]]"));
        ReflectionHelpers.setStaticField(WeightedItemManager.class, "instance", null);

        DefaultRecommendAppsActivity activity = Robolectric.buildActivity(DefaultRecommendAppsActivity.class,
                new Intent().putExtra("intent_key_market_id", 0)).setup().get();
        ListView list = activity.findViewById(R.id.appList);
        assertEquals(2, list.getCount());
        assertEquals("Heavy app", ((TextView) list.getChildAt(0).findViewById(R.id.titleText)).getText().toString());

        // After sorting, position 1 is the light app, so its package is the one in the store URL.
        list.performItemClick(list.getChildAt(1), 1, 1);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("market://details?id=com.example.light", opened.getDataString());

        activity.findViewById(R.id.closeButton).performClick();
        assertTrue(activity.isFinishing());
    }
}
