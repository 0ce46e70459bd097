package unnamed;

import android.view.View;

/**
 * Applies setEnabled later, when run; enabled must not be null, because it is unboxed in run.
 */
final class EnableViewRunnable implements Runnable {
    final TapjoyPaymentList owner;
    private final Boolean enabled;
    private final View view;

    EnableViewRunnable(TapjoyPaymentList list, View view1, Boolean obool) {
        owner = list;
        view = view1;
        enabled = obool;
    }

    @Override
    public final void run() {
        view.setEnabled(enabled.booleanValue());
    }
}
