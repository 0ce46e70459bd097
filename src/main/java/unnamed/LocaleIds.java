/*
 * Names the integer resource that holds the default locale code.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * LocaleResolver's default locale code.
 */
public final class LocaleIds
{
	public static final int defaultLocaleCode = R.integer.default_locale_code;
}
