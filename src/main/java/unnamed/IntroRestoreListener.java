/*
 * Restore listener that, once the restore completes, has the intro's startLoading run on the UI
 * thread.
 */
package unnamed;

import a.AbstractIntroActivity;

/**
 * When the first launch's restore of purchases has ended, the intro goes on loading.
 */
public final class IntroRestoreListener implements RestoreListener {
    private final AbstractIntroActivity activity;

    public IntroRestoreListener(AbstractIntroActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete() {
        // runOnUiThread runs startLoading at once when called on the UI thread and posts it
        // otherwise, so onComplete may come from any thread.
        activity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                activity.startLoading();
            }
        });
    }
}
