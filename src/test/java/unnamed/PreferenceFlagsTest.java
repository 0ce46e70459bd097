/*
 * Checks that PreferenceFlags reads only the piei preferences file, and that a flag counts only
 * when stored true, either under the decimal string of an id or under a name.
 */
package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PreferenceFlagsTest {
    @Test
    public void onlyATrueFlagInPieiUnderTheDecimalIdOrTheNameUnlocks() {
        Context context = RuntimeEnvironment.getApplication();
        context.getSharedPreferences("piei", Context.MODE_PRIVATE).edit()
                .putBoolean("12", true).putBoolean("13", false).putBoolean("a.png", true).commit();
        // Id 14 is true only in another file, so a lookup that looked outside piei would make the
        // check for 14 fail.
        context.getSharedPreferences("other", Context.MODE_PRIVATE).edit().putBoolean("14", true).commit();

        assertTrue(PreferenceFlags.isFlagSetById(context, 12));
        // 13 is present but false, so presence alone does not unlock; the absent name b.png is
        // also false.
        assertFalse(PreferenceFlags.isFlagSetById(context, 13));
        assertFalse(PreferenceFlags.isFlagSetById(context, 14));
        assertTrue(PreferenceFlags.isFlagSet(context, "a.png"));
        assertFalse(PreferenceFlags.isFlagSet(context, "b.png"));
    }
}
