/*
 * Prepared listener for the background music with an empty callback, so finishing a prepare never
 * starts the music by itself.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.GameActivity;

/**
 * Hears that the game's background music is prepared. The music is left for the activity's
 * onResume to start, so it does not play behind a paused screen.
 */
public final class GamePreparedListener implements MediaPlayer.OnPreparedListener {
    final GameActivity activity;

    public GamePreparedListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
    }
}
