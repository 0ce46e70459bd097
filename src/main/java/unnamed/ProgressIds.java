package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * LocaleResolver's default locale code.
 */
public final class ProgressIds
{
	public static final int progressBarId = R.integer.default_locale_code;
}
