/*
 * Process-wide PreferenceCache that only names its preference file; getInstance builds it once,
 * lazily, under a class-level lock.
 */
package unnamed;

import android.content.Context;

/**
 * The "notice" module: the notices' JSON and its version.
 */
public final class NoticeManager extends PreferenceCache {
    private static NoticeManager instance;

    private NoticeManager(Context context) {
        super(context);
    }

    public static synchronized NoticeManager getInstance(Context context) {
        if (instance == null) {
            // Keeps the application context, so the singleton holds no Activity; contexts passed
            // to later calls are ignored.
            instance = new NoticeManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected String getPrefName() {
        return "notice";
    }
}
