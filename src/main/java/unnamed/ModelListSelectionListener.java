/*
 * Completion listener built per tapped item: it keeps the list and position from the tap and
 * replays them into the activity's static item-click handler once playback ends.
 */
package unnamed;

import android.media.MediaPlayer;
import android.widget.AdapterView;

import com.gardeto.android.mydearbrother.ModelListActivity;

/**
 * When the preview voice of a free or bought model ends, plays the selection animation, which
 * opens the game.
 */
public final class ModelListSelectionListener implements MediaPlayer.OnCompletionListener {
    final ModelListActivity activity;
    private final AdapterView<?> parent;
    private final int position;

    public ModelListSelectionListener(ModelListActivity activity, AdapterView<?> parent, int position) {
        this.activity = activity;
        this.parent = parent;
        this.position = position;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Runs with the parent and position captured at construction, since the player callback
        // itself carries neither.
        ModelListActivity.handleItemClick(activity, parent, position);
    }
}
