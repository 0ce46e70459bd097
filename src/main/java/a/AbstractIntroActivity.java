/*
 * Runs the intro screen: on start it may verify the license, then counts launches and may show a
 * dialog built from the rate-dialog strings, then brings cached module data up to date and either
 * restores purchases on a first launch or starts a loading task. Control goes onStart →
 * checkLaunchDialog → onCheckDone → updateModules, then startLoading or the purchase restore.
 * proceedAfterDelay either calls launchMain or posts a delayed runnable. The settings object, made
 * by the subclass in onCreate, is read by every later step, and startTime from onStart feeds the
 * 2500 ms check in proceedAfterDelay. GCM registration ids are relayed to the server.
 */
package a;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardeto.android.gcm.NemoGCMIntentService;
import com.gardeto.android.mydearbrother.google.R;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.util.Locale;
import java.util.Scanner;

import org.json.nemodigm.JSONArray;

import unnamed.IntroDataLoader;
import unnamed.LicenseVerifier;
import unnamed.CheckerBase;
import unnamed.RegistrationCallback;
import unnamed.EventManager;
import unnamed.PageConfigManager;
import unnamed.NoticeManager;
import unnamed.WeightedItemManager;
import unnamed.PreferenceCache;
import unnamed.ProductCatalog;
import unnamed.RestoreListener;
import unnamed.PurchaseManager;
import unnamed.LaunchDialogCallback;
import unnamed.OpenUrlClickListener;
import unnamed.DismissCallbackListener;
import unnamed.SaveAndDismissClickListener;
import unnamed.CacheManager;
import unnamed.IntroAnimIds;
import unnamed.RateDialogStringIds;
import unnamed.ServerClient;
import unnamed.IntroRestoreListener;
import unnamed.PostLaunchRunnable;
import unnamed.DelayedLaunchRunnable;
import unnamed.LicenseCheckListener;
import unnamed.LoadingTask;
import unnamed.AppSettings;
import unnamed.DataLoader;
import unnamed.ViewIds;

public abstract class AbstractIntroActivity extends Activity implements
		RegistrationCallback, LaunchDialogCallback {

	public abstract void onIntroFinished();

	public abstract void launchMain();

	/**
	 * Started by registerGcm just before GCM registration.
	 */
	protected DataLoader dataLoader = new IntroDataLoader(this);

	protected ProgressBar progressBar;
	/**
	 * Set in every onStart; proceedAfterDelay measures the time elapsed since it against a 2500 ms
	 * threshold.
	 */
	protected long startTime;

	/**
	 * Base names of the cached module files. Each index must match the manager slot filled in
	 * updateModules (0 NoticeManager, 1 ProductCatalog, 2 WeightedItemManager, 3 EventManager, 4
	 * PageConfigManager) and the position in the revision array.
	 */
	protected static String[] moduleNames = { "notice", "iap", "apps",
			"event", "menu" };

	private static String readStream(InputStream stream) {
		// The \A delimiter (start of input) makes next() return the whole stream as one token. An
		// empty stream has no token, hence the empty-string case.
		Scanner s = new Scanner(stream, "UTF-8").useDelimiter("\\A");

		return s.hasNext() ? s.next() : "";
	}

	/**
	 * Reads the cached JSON array named by revisionKey and returns one revision per module.
	 * Positions missing from the array become -1, while a failure to open or parse the file leaves
	 * every entry at 0.
	 */
	private int[] loadRevisions(int count) {
		int[] revisions = new int[count];

		try {
			InputStream stream = CacheManager.getInstance(this).files
					.open(revisionKey);
			JSONArray jsonArray = new JSONArray(readStream(stream));
			for (int i = 0; i < revisions.length; i++) {
				revisions[i] = jsonArray.optInt(i, -1);
			}

			return revisions;
		} catch (Exception e) {
		}

		return revisions;
	}

	/**
	 * Compares each module's stored version with its cached revision. A newer revision saves that
	 * module's cached JSON into its manager under the new revision, and -1 skips the module.
	 * Anything else, including 0 after a failed revision read, reloads the manager's own stored
	 * content. A failed save is only printed, and the method returns true in every case.
	 */
	private boolean updateModules() {
		int[] currents = new int[moduleNames.length];
		PreferenceCache[] managers = new PreferenceCache[moduleNames.length];

		{
			NoticeManager man = NoticeManager.getInstance(this);
			currents[0] = man.getVersion();
			managers[0] = man;
		}
		{
			ProductCatalog man = ProductCatalog.getInstance(this);
			currents[1] = man.getVersion();
			managers[1] = man;
		}
		{
			WeightedItemManager man = WeightedItemManager.getInstance(this,
					false);
			currents[2] = man.getVersion();
			managers[2] = man;
		}
		{
			EventManager man = EventManager.getInstance(this);
			currents[3] = man.getVersion();
			managers[3] = man;
		}
		{
			PageConfigManager man = PageConfigManager.getInstance(this);
			currents[4] = man.getVersion();
			managers[4] = man;
		}

		int[] revisions = loadRevisions(currents.length);

		for (int i = 0; i < currents.length; i++) {
			if (revisions[i] > currents[i]) {
				// need to update
				try {
					InputStream stream = null;
					// market code suffix first
					try {
						// Example: module "iap" with market code 2 opens "iap2" first, and opens
						// plain "iap" only if that file is missing.
						String file = moduleNames[i] + settings.getMarketCode();
						stream = CacheManager.getInstance(this).files
								.open(file);
					} catch (FileNotFoundException e) {
						// fall back to the file without suffix
						stream = CacheManager.getInstance(this).files
								.open(moduleNames[i]);
					}
					JSONArray jsonArray = new JSONArray(readStream(stream));
					// update
					managers[i].save(this, revisions[i], jsonArray);
				} catch (Exception e) {
					e.printStackTrace();
				}
			} else if (revisions[i] == -1) {
				// no revision known for this module, nothing to do
			} else {
				// load cached content
				managers[i].load(this);
			}
		}

		return true;
	}

	/**
	 * Name of the cached file holding the JSON array of module revisions that loadRevisions reads.
	 */
	protected static String revisionKey = "revision";

	protected AppSettings settings;

	/**
	 * checkLaunchDialog passes the launch count as read before its increment, so 0 marks the first
	 * launch. Modules are refreshed first, so ProductCatalog already has its cached content before
	 * a purchase restore.
	 */
	@Override
	public final void onCheckDone(long launchCount) {
		updateModules();

		if (launchCount == 0) {
			// first time
			if (settings.isPurchaseAvailable()) {
				ProductCatalog man = ProductCatalog.getInstance(this);

				// Loads stored products only if the refresh above left the catalog empty.
				if (!man.hasItems()) {
					man.load(this);
				}

				PurchaseManager pm = PurchaseManager.getInstance(
						getApplicationContext(), 0);
				pm.setDeveloperPayload(settings.getDeveloperPayload());
				// Results go to restoreListener, which holds this activity; startLoading is not
				// called on this branch here.
				pm.restorePurchases(this, settings.getLicenseKey(), restoreListener);
			} else {
				// purchase unavailable
				startLoading();
			}

		} else {
			startLoading();
		}
	}

	protected RestoreListener restoreListener = new IntroRestoreListener(
			this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Must come before setContentView, since Android rejects window features requested after
		// content is set.
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		overridePendingTransition(IntroAnimIds.enterAnim, IntroAnimIds.exitAnim);

		super.onCreate(savedInstanceState);

		setContentView(R.layout.intro_view);

		// Must exist before onStart, which reads the market code and license settings from it.
		settings = createSettings();

		// version info
		try {
			TextView tv = (TextView) findViewById(ViewIds.versionText);
			PackageInfo pi = getPackageManager().getPackageInfo(
					getPackageName(), 0);

			String dl = Locale.getDefault().getLanguage();
			String dc = Locale.getDefault().getCountry();
			String dv = Locale.getDefault().getVariant();

			// Example: versionName "1.2", market code 3 and locale en_US display "V 1.2.3 en_US".
			tv.setText("V " + pi.versionName + "." + settings.getMarketCode() + " "
					+ Locale.getDefault());

			// progressbar
			progressBar = (ProgressBar) findViewById(ViewIds.progressBar);
			// The lookup can return null, so the bar is configured only when the layout contains
			// it.
			if (progressBar != null) {
				progressBar.setIndeterminate(true);
				progressBar.setVisibility(View.VISIBLE);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	protected abstract AppSettings createSettings();

	/**
	 * Starts the data loader and registers with GCM.
	 */
	public final void registerGcm() {
		// register may call onRegistered synchronously when an id is already stored, and that call
		// posts the id to the server.
		dataLoader.load();
		NemoGCMIntentService.register(AbstractIntroActivity.this,
				this);
	}

	@Override
	protected void onStart() {
		super.onStart();

		// Reset on every start, so the delay in proceedAfterDelay counts from the latest return to
		// the foreground.
		startTime = System.currentTimeMillis();

		Context ctx = getApplicationContext();
		int marketCode = settings.getMarketCode();
		String m = settings.getLicenseKey();

		// only market code 0 has a license checker
		CheckerBase ca;
		if (marketCode == 0) {
			ca = new LicenseVerifier(ctx, m);
		} else {
			ca = null;
		}

		// without a checker or with the check disabled, go on directly
		if (ca == null || !settings.isLicenseCheckEnabled()) {
			checkLaunchDialog();
		}
		else {
			ca.setListener(new LicenseCheckListener(this));
			ca.start();
		}
	}

	/**
	 * Counts launches in the "applaunching" preferences and decides whether to show the dialog.
	 * The keys are lc (launch count), dsa (do not show again), dfl (first launch time) and dc
	 * (times shown). Every path that skips the dialog calls onCheckDone with the count read before
	 * the increment.
	 */
	public final void checkLaunchDialog() {
		String appName = getResources().getString(RateDialogStringIds.appName);
		String title = getResources().getString(RateDialogStringIds.dialogTitle);
		String msg = getResources().getString(RateDialogStringIds.dialogMessage);
		String later = getResources().getString(RateDialogStringIds.neutralButton);
		String never = getResources().getString(RateDialogStringIds.negativeButton);

		String serverUrl = settings.getServerUrl();
		String appCode = settings.getAppCode();
		int mcode = settings.getMarketCode();

		// Example: server URL S, app code ab and market code 1 give S?a=ab&m=1&r=1.
		final String url = serverUrl + "?a=" + appCode + "&m=" + mcode + "&r=1";

		SharedPreferences prefs = getSharedPreferences("applaunching", 0);

		long lc = prefs.getLong("lc", 0);

		boolean doNotShowAgain = prefs.getBoolean("dsa", false);

		// Once this flag is set, the count stops growing and no preference is written.
		if (doNotShowAgain) {
			onCheckDone(lc);
			return;
		}

		SharedPreferences.Editor ed = prefs.edit();
		ed.putLong("lc", lc + 1);

		// dfl : date first launch
		Long dfl = prefs.getLong("dfl", 0);

		if (dfl == 0) {
			// init
			dfl = System.currentTimeMillis();
			ed.putLong("dfl", dfl);
		}

		// show the dialog from the fifth launch on, once at least
		// 2 ^ (dialog counter + 1) days have passed since the first launch
		{
			if (lc >= 4) {
				long today = System.currentTimeMillis();

				long dc = prefs.getLong("dc", 0);
				// Worked example from the first launch time: with dc 0 the dialog is due after 2
				// days, with dc 1 after 4, and with dc 2 after 8, so each wait doubles. The sum is
				// a double because Math.pow returns one.
				double dsl = dfl + Math.pow(2.0, dc + 1) * 24 * 60 * 60 * 1000;

				if (today >= dsl) {
					if (ed != null) {
						// Counted as soon as the dialog is shown, so the next threshold moves out
						// whichever button is chosen.
						ed.putLong("dc", dc + 1);
					}

					AlertDialog.Builder alert = new AlertDialog.Builder(this);
					alert.setTitle(title + " : " + appName);
					alert.setMessage(msg);

					alert.setPositiveButton(title,
							new OpenUrlClickListener(ed, this, url, this,
									lc));

					alert.setNeutralButton(later,
							new DismissCallbackListener(this,
									lc));

					alert.setNegativeButton(never,
							new SaveAndDismissClickListener(
									ed, this, lc));

					// Not cancelable, so only one of its three buttons can close it.
					alert.setCancelable(false);
					alert.show();
				} else {
					onCheckDone(lc);

				}
			} else {
				onCheckDone(lc);
			}
		}
		// Runs right after show(), which does not block, so the new lc, dfl and dc values are
		// saved whatever the user picks.
		ed.commit();
	}

	@Override
	public final void onRegistered(String registrationId) {
		// Sends the id as request 190 with parts [null, registrationId], logged in with the app
		// code and key.
		ServerClient client = ServerClient.getInstance(settings.getMarketCode(), this, null);
		client.setLogin(settings.getAppCode(), settings.getAppKey());

		JSONArray parts = new JSONArray();
		parts.put((Object) null);
		parts.put(registrationId);

		client.postRequest(190, parts);
	}

	@Override
	public final void onUnregistered(String registrationId) {
		ServerClient client = ServerClient.getInstance(settings.getMarketCode(), this, null);
		client.setLogin(settings.getAppCode(), settings.getAppKey());
		client.unregisterDevice(registrationId);
	}

	public final void startLoading() {
		LoadingTask loader = new LoadingTask(this, (byte) 0);
		loader.execute();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request codes 11, 22 and 33 continue the intro; results for other codes are
		// ignored.
		switch (requestCode) {
		case 11:
		case 22:
		case 33:
			proceedAfterDelay();
			return;
		}
	}

	/**
	 * Example: after 1000 ms it waits 1500 ms; after 2400 ms the 100 ms remainder is raised to the
	 * 200 ms minimum. Past 2500 ms, launchMain runs at once and PostLaunchRunnable is posted 200
	 * ms later.
	 */
	public final void proceedAfterDelay() {
		long totalDelta = System.currentTimeMillis() - startTime;

		if (totalDelta > 2500L) {
			new Handler().postDelayed(new PostLaunchRunnable(this), 200);

			launchMain();
		} else {
			final long remained = Math.max(200, 2500L - totalDelta);

			new Handler().postDelayed(new DelayedLaunchRunnable(this), remained);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
	}

}
