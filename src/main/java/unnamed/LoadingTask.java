/*
 * AsyncTask for the intro: doInBackground calls registerGcm on a worker thread, then onPostExecute
 * calls proceedAfterDelay on the UI thread.
 */
package unnamed;

import android.os.AsyncTask;

import a.AbstractIntroActivity;

/**
 * The intro's loading: the data loader and the push registration off the UI thread, then the
 * intro's wait before the main screen.
 */
public final class LoadingTask extends AsyncTask<Void, Void, Void> {
    private final AbstractIntroActivity activity;

    /**
     * The byte only tells this constructor apart.
     */
    public LoadingTask(AbstractIntroActivity activity, byte b) {
        this.activity = activity;
    }

    /**
     * As with any AsyncTask, one instance runs once; calling execute a second time throws.
     */
    @Override
    protected Void doInBackground(Void... params) {
        activity.registerGcm();
        return null;
    }

    @Override
    protected void onPostExecute(Void result) {
        activity.proceedAfterDelay();
    }
}
