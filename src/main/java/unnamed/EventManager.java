/*
 * A lazily created, process-wide PreferenceCache stored under the name "event". getInstance is
 * synchronized and keeps only the application context, so all callers share one cache.
 */
package unnamed;

import android.content.Context;

/**
 * The "event" module: the events' JSON and its version.
 */
public final class EventManager extends PreferenceCache {
    private static EventManager instance;

    private EventManager(Context context) {
        super(context);
    }

    public static synchronized EventManager getInstance(Context context) {
        if (instance == null) {
            instance = new EventManager(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    protected String getPrefName() {
        return "event";
    }
}
