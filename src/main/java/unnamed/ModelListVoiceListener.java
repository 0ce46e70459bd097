/*
 * Completion listener that remembers a product id and list position when created and, once
 * playback ends, hands both to the activity's static purchase-flow starter.
 */
package unnamed;

import android.media.MediaPlayer;

import com.gardeto.android.mydearbrother.ModelListActivity;

/**
 * When the preview voice of a locked model ends, opens the store for its product.
 */
public final class ModelListVoiceListener implements MediaPlayer.OnCompletionListener {
    final ModelListActivity activity;
    private final String productId;
    private final int position;

    public ModelListVoiceListener(ModelListActivity activity, String productId, int position) {
        this.activity = activity;
        this.productId = productId;
        this.position = position;
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // The finished player mp is not consulted; only the captured values decide which purchase
        // starts.
        ModelListActivity.startPurchaseFlow(activity, productId, position);
    }
}
