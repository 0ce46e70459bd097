/*
 * Buffering listener for the game's media players; it receives each percentage and discards it,
 * together with the player.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.GameActivity;

/**
 * Hears the buffering of the game's streamed sounds; the game shows no progress for it.
 */
public final class GameBufferingListener implements MediaPlayer.OnBufferingUpdateListener {
    final GameActivity activity;

    public GameBufferingListener(GameActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onBufferingUpdate(MediaPlayer mp, int percent) {
    }
}
