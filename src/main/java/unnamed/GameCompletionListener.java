/*
 * Completion listener for the game's sound players; it holds the activity but does nothing when a
 * sound ends.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.GameActivity;

/**
 * Hears the end of a voice or effect sound. The player is kept for the next tap, which resets it
 * with the next entry, so nothing is left to do here.
 */
public final class GameCompletionListener implements MediaPlayer.OnCompletionListener {
    final GameActivity activity;

    public GameCompletionListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
    }
}
