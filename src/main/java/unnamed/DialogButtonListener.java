/*
 * Any button it is set on dismisses the dialog, whatever its which value.
 */
package unnamed;

import android.content.DialogInterface;

/**
 * The OK button of StoreListBase's purchase error dialog: closes the dialog.
 */
final class DialogButtonListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
