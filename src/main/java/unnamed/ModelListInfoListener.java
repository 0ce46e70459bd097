/*
 * Info listener for the model list's media player: every event, whatever its what and extra codes,
 * gets false, the value that means unhandled.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.ModelListActivity;

public final class ModelListInfoListener implements MediaPlayer.OnInfoListener {
    final ModelListActivity activity;

    public ModelListInfoListener(ModelListActivity activity) {
        this.activity = activity;
    }

    /**
     * Player infos are not handled here.
     */
    @Override
    public final boolean onInfo(MediaPlayer mp, int what, int extra) {
        return false;
    }
}
