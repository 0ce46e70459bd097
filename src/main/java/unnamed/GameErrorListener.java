/*
 * Error listener for the game's sound players that only writes a warning under the GameActivity
 * tag.
 */
package unnamed;

import android.media.MediaPlayer;
import android.util.Log;

import com.gardeto.android.mydearbrother.GameActivity;

public final class GameErrorListener implements MediaPlayer.OnErrorListener {
    final GameActivity activity;

    public GameErrorListener(GameActivity activity) {
        this.activity = activity;
    }

    /**
     * Logs the error and leaves it unhandled: the player reports completion, and the next tap
     * resets it.
     */
    @Override
    public final boolean onError(MediaPlayer mp, int what, int extra) {
        // With what 1 and extra 0, this logs "sound error 1/0".
        Log.w("GameActivity", "sound error " + what + "/" + extra);
        return false;
    }
}
