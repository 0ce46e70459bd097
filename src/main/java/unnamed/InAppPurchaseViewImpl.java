/*
 * Connects purchase screen events to DefaultInAppPurchaseActivity. Success closes the activity, a
 * failure code goes to the activity's purchaseHandler as a toast, and a ready view becomes the
 * activity's content with its title chosen by the activity's titleIndex.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.gardeto.android.purchase.DefaultInAppPurchaseActivity;

public final class InAppPurchaseViewImpl implements ResultCallback {
    final DefaultInAppPurchaseActivity activity;

    public InAppPurchaseViewImpl(DefaultInAppPurchaseActivity activity1) {
        activity = activity1;
    }

    @Override
    public final void onSuccess() {
        activity.finish();
    }

    @Override
    public final void onFailure(int code) {
        activity.purchaseHandler.showToast(code);
    }

    @Override
    public final void onViewReady(View view) {
        activity.setContentView(view);
        // The view must contain a TextView with this id.
        TextView textView = (TextView) view.findViewById(StoreViewIds.titleText);
        String[] titles = DefaultInAppPurchaseActivity.getTitles();
        int titleIndex = activity.titleIndex;
        // titleIndex must be a valid index into getTitles(), or this throws.
        textView.setText(titles[titleIndex]);
    }
}
