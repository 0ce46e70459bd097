package unnamed;

import android.app.Activity;
import android.content.Context;
import android.view.View;

final class FinishOnClickListener
        implements View.OnClickListener
{
    final StoreListView store;

    /**
     * Creates the close-button click listener for the store view.
     *
     * @param store The StoreListView hosting the button.
     */
    FinishOnClickListener(StoreListView store)
    {
        this.store = store;
    }

    /**
     * Closes the hosting activity. The store's activity must still be set when the click arrives.
     */
    @Override
    public final void onClick(View v)
    {
        Context context = this.store.activity;

        ((Activity) context).finish();
    }
}
