/*
 * Info listener for the game's players that returns false for every info, leaving each one to the
 * player's default handling.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.GameActivity;

public final class GameInfoListener implements MediaPlayer.OnInfoListener {
    final GameActivity activity;

    public GameInfoListener(GameActivity activity) {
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
