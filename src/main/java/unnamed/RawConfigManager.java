package unnamed;

import android.content.Context;

/**
 * The "notice" module: the notices' JSON and its version.
 */
public final class RawConfigManager extends PreferenceCache {
    private static RawConfigManager instance;

    private RawConfigManager(Context context) {
        super(context);
    }

    public static synchronized RawConfigManager loadVersion(Context context) {
        if (instance == null) {
            instance = new RawConfigManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected String getPrefName() {
        return "notice";
    }
}
