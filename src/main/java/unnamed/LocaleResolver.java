/*
 * Turns a locale string into an integer code through parallel prefix and code arrays read from app
 * resources, and reports which locale is in effect. getInstance builds one shared instance on the
 * first call and keeps that first Context, so later callers reuse the same arrays. codeFor scans
 * prefixes in array order, and getLocale prefers an app-level override to the system default.
 */
package unnamed;

import android.content.Context;

import com.gardeto.android.util.NemoApplication;

import java.util.Locale;

public final class LocaleResolver {

    private static LocaleResolver instance;

    private Context context;

    private String[] prefixes;
    private String[] labels;
    private String[] keys;

    private int defaultCode;
    private int[] codes;

    private LocaleResolver(Context context, String[] prefixes, String[] labels, String[] keys, int[] codes, int defaultCode) {
        this.context = context;
        this.prefixes = prefixes;
        this.labels = labels;
        this.keys = keys;
        this.codes = codes;
        this.defaultCode = defaultCode;
    }

    public static LocaleResolver getInstance(Context context) {
        // Only the first call reads resources; a Context passed on a later call is ignored.
        if (instance == null) {
            String[] prefixes = context.getResources().getStringArray(LocaleArrayIds.localePrefixes);
            String[] labels = context.getResources().getStringArray(LocaleArrayIds.localeLabels);
            String[] keys = context.getResources().getStringArray(LocaleArrayIds.localeKeys);
            int[] codes = context.getResources().getIntArray(LocaleArrayIds.localeCodes);
            int defaultCode = context.getResources().getInteger(LocaleIds.defaultLocaleCode);
            instance = new LocaleResolver(context, prefixes, labels, keys, codes, defaultCode);
        }

        return instance;
    }

    /**
     * The first matching prefix wins, so array order matters. codes[i] pairs with prefixes[i]. A
     * null locale or no match gives defaultCode.
     */
    public final int codeFor(String locale) {
        if (locale != null) {
            for (int i = 0; i < prefixes.length; i++) {
                if (locale.startsWith(prefixes[i]))
                    return codes[i];
            }
        }
        return defaultCode;
    }

    public final String getLocale() {
        String localeOverride = NemoApplication.getLocaleOverride(context);
        // An empty override falls through to the system locale in Locale.toString form, such as
        // en_US.
        if (localeOverride.length() > 0) {
            return localeOverride;
        }
        return Locale.getDefault().toString();
    }
}
