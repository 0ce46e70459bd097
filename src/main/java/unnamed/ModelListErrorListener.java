/*
 * Error listener for the model list's voice player that writes a warning under the
 * ModelListActivity tag and returns false.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.gardeto.android.mydearbrother.ModelListActivity;

public final class ModelListErrorListener implements MediaPlayer.OnErrorListener {
    final ModelListActivity activity;

    public ModelListErrorListener(ModelListActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the error and leaves it unhandled, so the player reports completion and the tap goes on
     * to the game or the store without the voice.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // With what 1 and extra 0, this logs "voice error 1/0".
        Log.w("ModelListActivity", "voice error " + what + "/" + extra);
        return false;
    }
}
