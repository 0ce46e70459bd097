package unnamed;

import com.android.vending.licensing.LicenseCheckerCallback;

/**
 * a() reports success to the owner; b() and c() both show the error dialog.
 */
final class LicenseCallback implements LicenseCheckerCallback {
	final LicenseVerifier owner;

	private LicenseCallback(LicenseVerifier licenseVerifier) {
		owner = licenseVerifier;
	}

	/**
	 * The byte argument is ignored; this overload makes the private constructor reachable from
	 * LicenseVerifier.
	 */
	LicenseCallback(LicenseVerifier licenseVerifier, byte b) {
		this(licenseVerifier);
	}

	@Override
	public final void a() {
		owner.notifyResult();
	}

	@Override
	public final void b() {
		owner.showErrorDialog();
	}

	@Override
	public final void c() {
		owner.showErrorDialog();
	}

}
