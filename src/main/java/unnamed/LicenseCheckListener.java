/*
 * Status listener for the intro's licence check: success posts checkLaunchDialog to the UI thread,
 * while an error finishes the activity.
 */
package unnamed;

import a.AbstractIntroActivity;

/**
 * The intro's licence check listener: a passed check goes on to the launch dialog on the UI thread;
 * a check that ended in an error closes the intro.
 */
public final class LicenseCheckListener implements StatusListener {
    private final AbstractIntroActivity activity;

    public LicenseCheckListener(AbstractIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.checkLaunchDialog();
            }
        });
    }

    @Override
    public void onError(String message) {
        // The message is neither shown nor logged.
        activity.finish();
    }
}
