/*
 * Receives the license checker's results for a LicenseVerifier. a() reports success through the
 * verifier's notifyResult. b() and c() both post the verifier's error dialog to the main thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;

import com.android.vending.licensing.LicenseCheckerCallback;

final class LicenseCallback implements LicenseCheckerCallback {
	final LicenseVerifier owner;

	private LicenseCallback(LicenseVerifier licenseVerifier) {
		owner = licenseVerifier;
	}

	/**
	 * The byte argument is ignored and only selects this constructor.
	 */
	LicenseCallback(LicenseVerifier licenseVerifier, byte b) {
		this(licenseVerifier);
	}

	@Override
	public final void a() {
		// Success is passed on directly, on whatever thread the checker calls back on.
		owner.notifyResult();
	}

	@Override
	public final void b() {
		showErrorDialog();
	}

	@Override
	public final void c() {
		showErrorDialog();
	}

	/**
	 * Results arrive on the checker's background thread; the dialog is shown on the UI thread.
	 */
	private void showErrorDialog() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				owner.showErrorDialog();
			}
		});
	}

}
