/*
 * Buffering listener for the model list's voice player; it receives each percentage and discards
 * it.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.ModelListActivity;

/**
 * Hears the buffering of the model list's streamed voice; the list shows no progress for it.
 */
public final class ModelListBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final ModelListActivity activity;

    public ModelListBufferingListener(ModelListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
