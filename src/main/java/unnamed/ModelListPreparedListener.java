/*
 * Prepared listener that begins playback itself, so the caller's part ends at preparing the
 * player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.ModelListActivity;

/**
 * Starts the model list's preview voice once its player is prepared: nothing else starts it.
 */
public final class ModelListPreparedListener implements MediaPlayer.OnPreparedListener {
    final ModelListActivity activity;

    public ModelListPreparedListener(ModelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Uses the player passed in, so one listener instance fits whichever player it is
        // registered on.
        mp.start();
    }
}
