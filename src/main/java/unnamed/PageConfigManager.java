/*
 * Singleton PreferenceCache for the "menu" preference file; apart from that name, saving, loading
 * and versions all come from the base class.
 */
package unnamed;

import android.content.Context;

/**
 * The "menu" module: the menu pages' JSON and its version.
 */
public final class PageConfigManager extends PreferenceCache {
    private static PageConfigManager instance;

    private PageConfigManager(Context context) {
        super(context);
    }

    public static synchronized PageConfigManager getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context matters, and only its application context is kept,
            // so no Activity is pinned.
            instance = new PageConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected String getPrefName() {
        return "menu";
    }
}
