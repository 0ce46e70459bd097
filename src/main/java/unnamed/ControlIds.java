package unnamed;

import com.gardeto.android.mydearbrother.google.R;

/**
 * The arrays that LocaleResolver reads: locale codes, keys, labels and prefixes.
 */
public final class ControlIds
{
	public static final int prevButtonId = R.array.locale_codes;
	public static final int nextButtonId = R.array.locale_keys;
	public static final int closeButtonId = R.array.locale_labels;
	public static final int pageLabelId = R.array.locale_prefixes;
}
