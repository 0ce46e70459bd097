/*
 * Names the four locale string arrays from the generated R class, for LocaleResolver to look up by
 * id.
 */
package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * The arrays that LocaleResolver reads: locale codes, keys, labels and prefixes.
 */
public final class LocaleArrayIds
{
	public static final int localeCodes = R.array.locale_codes;
	public static final int localeKeys = R.array.locale_keys;
	public static final int localeLabels = R.array.locale_labels;
	public static final int localePrefixes = R.array.locale_prefixes;
}
