/*
 * Prepared listener for the game's voice and effect players that calls start as soon as a prepare
 * finishes.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.GameActivity;

/**
 * Starts the game's voice or effect sound once its player is prepared: nothing else starts them.
 */
public final class GameSoundPreparedListener implements MediaPlayer.OnPreparedListener {
    final GameActivity activity;

    public GameSoundPreparedListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPrepared(MediaPlayer mp) {
        // Starts whichever player fired the event, so one listener can serve every player it is
        // set on.
        mp.start();
    }
}
