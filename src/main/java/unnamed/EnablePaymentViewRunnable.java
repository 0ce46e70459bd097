/*
 * Captures a view and a flag at construction and applies setEnabled only when run, so the change
 * can be queued to run elsewhere.
 */
package unnamed;

import android.view.View;

/**
 * Applies setEnabled later, when run; enabled must not be null, because it is unboxed in run.
 */
final class EnablePaymentViewRunnable implements Runnable {
    /**
     * Stored but never read by run.
     */
    final TapjoyPaymentList owner;
    private final Boolean enabled;
    private final View view;

    EnablePaymentViewRunnable(TapjoyPaymentList list, View targetView, Boolean enableFlag) {
        owner = list;
        view = targetView;
        enabled = enableFlag;
    }

    @Override
    public final void run() {
        view.setEnabled(enabled.booleanValue());
    }
}
