/*
 * A runnable that calls the activity's launchMain when run. Whoever schedules it decides the
 * delay.
 */
package unnamed;

import a.AbstractIntroActivity;

/**
 * Opens the main screen once the intro's wait is over.
 */
public final class DelayedLaunchRunnable implements Runnable {
    private final AbstractIntroActivity activity;

    public DelayedLaunchRunnable(AbstractIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.launchMain();
    }
}
