package unnamed;

import android.view.View;

public abstract interface ResultCallback
{
    public abstract void onViewReady(View view);

    public abstract void onSuccess();

    /**
     * Codes 0, 1 and 2 match the messages in StoreListBase.showToast.
     */
    public abstract void onFailure(int code);
}
