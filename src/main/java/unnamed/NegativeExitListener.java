package unnamed;

import android.content.DialogInterface;

public final class NegativeExitListener implements DialogInterface.OnClickListener {
	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		dialogInterface.dismiss();
		// -2 is DialogInterface.BUTTON_NEGATIVE; only that button ends the process.
		if (i == -2) {
			System.exit(0);
		}
	}
}
