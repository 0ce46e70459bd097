package unnamed;

import android.content.DialogInterface;

/**
 * Dialog button handler that ends the whole process when it is clicked.
 */
final class ExitClickListener implements DialogInterface.OnClickListener {
	final LicenseVerifier owner;

	ExitClickListener(LicenseVerifier licenseVerifier) {
		owner = licenseVerifier;
	}

	@Override
	public final void onClick(DialogInterface dialogInterface, int i) {
		System.exit(0);
		dialogInterface.dismiss();
	}
}
