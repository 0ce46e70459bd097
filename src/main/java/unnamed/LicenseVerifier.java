/*
 * Runs a license check through LicenseChecker2 and, on a failed result, shows a dialog that cannot
 * be cancelled and whose only button ends the process. start builds a PolicyStore from a salt, the
 * package name and a value read from secure settings, then gives the checker a LicenseCallback.
 * Success flows back through CheckerBase.notifyResult to the listener. This start overrides the
 * base one without calling it, so no timeout is posted.
 */
package unnamed;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.provider.Settings;

import com.android.vending.licensing.LicenseCheckerCallback;

public final class LicenseVerifier extends CheckerBase {
	private LicenseCheckerCallback callback;
	private LicenseChecker2 checker;
	private String settingsKey;

	
	private static final byte[] obfuscationSalt = {
        0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0,
        0, 0, 0, 0, 0, 0, 0, 0, 0
};
	
	private LicenseVerifier(Context context) {
		setContext(context);
	}

	/**
	 * start reads the context and key through getContext and getKey, so both are set here.
	 */
	public LicenseVerifier(Context context, String key) {
		this(context);
		setKey(key);
	}

	@Override
	public final boolean start() {
		try {
			ContentResolver contentResolver = getContext().getContentResolver();

			// The settings key is built on the first start and kept in settingsKey for later
			// calls.
			if (settingsKey == null) {
				settingsKey = new StringBuffer().append("a").append("nd").append("r").append("oi").append("d").append("_i").append("d").toString();
			}

			// The value read here becomes part of the aa built for the PolicyStore below.
			String androidID = Settings.Secure.getString(contentResolver, settingsKey);

			callback = new LicenseCallback(this, (byte)0);

			checker = new LicenseChecker2(getContext(), new PolicyStore(getContext(), new aa(obfuscationSalt, getContext().getPackageName(), androidID)), getKey());
			checker.checkLicense(callback);

			// True only means the check was started. The result arrives later through the
			// callback.
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	public final void showErrorDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
		// With cancelling turned off, the OK button, whose listener exits the process, is the only
		// way to close the dialog.
		builder.setMessage(getContext().getResources().getString(DialogStringIds.dialogMessageId)).setCancelable(false).setPositiveButton(android.R.string.ok, new ExitClickListener(this));
		AlertDialog alertDialog = builder.create();
		alertDialog.setTitle(getContext().getResources().getString(DialogStringIds.dialogTitleId));
		alertDialog.show();
	}
}
