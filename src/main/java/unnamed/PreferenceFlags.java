/*
 * Reads boolean flags from one private shared-preferences file; absent flags read false, and int
 * ids use their decimal string as key.
 */
package unnamed;

import android.content.Context;

public final class PreferenceFlags
{
	public static boolean isFlagSetById(Context context, int id)
	{
		return isFlagSet(context, Integer.toString(id));
	}
	public static boolean isFlagSet(Context context, String flag)
	{
		return context
			.getSharedPreferences(
				"piei",
				Context.MODE_PRIVATE)
			.getBoolean(
				flag,
				false);
	}
}
