/*
 * A holder without methods: callers assign context and instance directly, and appContext stays
 * null here.
 */
package unnamed;

import android.content.Context;

/**
 * Holds contexts and one shared instance.
 */
public final class ContextHolder {
    public Context context = null;
    private Context appContext = null;
    /**
     * Null until some code assigns it. Nothing in this class sets it.
     */
    public static ContextHolder instance;
}
