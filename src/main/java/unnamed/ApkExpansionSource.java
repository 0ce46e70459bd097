/*
 * Passes the given Context to ContextAwareBase and adds no behavior of its own.
 */
package unnamed;

import android.content.Context;

public final class ApkExpansionSource extends ContextAwareBase {
    public ApkExpansionSource(final Context context) {
        super(context);
    }
}
