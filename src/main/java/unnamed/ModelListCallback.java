/*
 * Purchase listener for the model list: success restarts the list activity, while failure leaves
 * it as it is.
 */
package unnamed;

import com.gardeto.android.mydearbrother.ModelListActivity;

/**
 * Hears the end of a purchase that the model list started.
 */
public final class ModelListCallback implements PurchaseListener {
    final ModelListActivity activity;

    public ModelListCallback(ModelListActivity activity) {
        this.activity = activity;
    }

    /**
     * Restarts the list, so the bought model opens and the ads hide.
     */
    @Override
    public final void onSuccess() {
        activity.restartActivity();
    }

    @Override
    public final void onFailure() {
    }
}
