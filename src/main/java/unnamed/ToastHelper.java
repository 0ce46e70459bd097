/*
 * Shows messages through one shared Toast, replacing its text instead of queuing new toasts.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

public final class ToastHelper {

    private static Toast toast;

    // A single Toast instance is reused for every message.
    public static void showToast(Context context, String text, boolean longToast) {
        int duration = longToast ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;

        // Duration and Context come only from the first call; later calls change just the text.
        if (toast != null)
            toast.setText(text);
        else
            toast = Toast.makeText(context, text, duration);

        toast.show();
    }
}
