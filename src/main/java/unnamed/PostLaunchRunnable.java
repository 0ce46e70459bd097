/*
 * Runnable that only calls onIntroFinished on the intro activity it was built with, on whatever
 * thread runs it.
 */
package unnamed;

import a.AbstractIntroActivity;

/**
 * Tells the intro that the main screen was opened.
 */
public final class PostLaunchRunnable implements Runnable {
    private final AbstractIntroActivity activity;

    public PostLaunchRunnable(AbstractIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.onIntroFinished();
    }
}
