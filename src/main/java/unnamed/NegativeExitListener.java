package unnamed;

import android.content.DialogInterface;

public final class NegativeExitListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		// Only the negative button ends the process.
		if (i == DialogInterface.BUTTON_NEGATIVE) {
			System.exit(0);
		}
	}
}
