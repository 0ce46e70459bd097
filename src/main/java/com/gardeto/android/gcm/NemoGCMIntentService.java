/*
 * Registers the device for GCM push messages, relays registration changes to a static callback,
 * and turns received messages into a status-bar notification that opens the launch activity.
 * register stores the callback and then either starts a registration using the sender id from the
 * GCM_SENDER_ID manifest meta-data or hands the stored id straight to the callback. The later
 * onRegistered and onUnregistered calls forward through that same callback, so register has to run
 * first. The sender ids, icon id and default title are kept in static fields and looked up once.
 */
package com.gardeto.android.gcm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;

import com.google.android.gcm.GCMBaseIntentService;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.Set;

import unnamed.RegistrationCallback;
import unnamed.MetaDataReader;
import unnamed.GcmRegistration;

public class NemoGCMIntentService extends GCMBaseIntentService {

	/**
	 * -1 marks the drawable id as not looked up yet.
	 */
	private static int iconResId = -1;

	private static String defaultAppName = null;

	/**
	 * Set by register and shared by all service instances; while it is null, registration events
	 * go unreported.
	 */
	public static RegistrationCallback callback;

	private static String[] senderIds;

	/**
	 * Registers with GCM, or hands an existing registration id to the
	 * callback.
	 */
	public static void register(Context context, RegistrationCallback cb) {
		callback = cb;

		String iid = GcmRegistration.getRegistrationId(context);

		// An empty stored id means there is no registration yet.
		if (iid.equals("") || iid == null) {
			// register GCM so that it can get new deviceToken
			String[] sids = new String[1];

			if (senderIds == null || senderIds[0] == null) {
				senderIds = new String[1];

				Bundle md = readMetaData(context);
				senderIds[0] = md.getString("GCM_SENDER_ID");
			}

			sids[0] = senderIds[0];

			GcmRegistration.prepare(context);

			GcmRegistration.register(context, sids);
		} else {
			// just send registration to server
			if (callback != null) {
				callback.onRegistered(iid);
			}
		}
	}

	/**
	 * Returns the application's manifest meta-data bundle, or null when it has none or the lookup
	 * fails.
	 */
	private static Bundle readMetaData(Context context) {
		try {
			ApplicationInfo info = context.getPackageManager()
					.getApplicationInfo(context.getPackageName(),
							PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData == null) {
				return null;
			}

			return metaData;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return null;
	}

	// handles an incoming GCM intent
	@Override
	protected final void onMessage(Context context, Intent intent) {
		String action = intent.getAction();

		// Only receive intents build a notification.
		if (action.equals("com.google.android.c2dm.intent.RECEIVE")) {
			String ticker = intent.getStringExtra("ticker");
			String title = intent.getStringExtra("title");
			String content = intent.getStringExtra("msg");

			try {
				// Example: "Hello%20world" becomes "Hello world"; a null msg stays null.
				String fixedContent = content == null ? null : URLDecoder.decode(content, "UTF-8");

				content = fixedContent;
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
				content = null;
			} catch (IllegalArgumentException e) {
				// A percent sign that starts no escape: the text is shown as it came.
				e.printStackTrace();
			}

			// optional title
			if (title == null) {
				if (defaultAppName == null) {
					// use app name of current application
					int id = context.getResources().getIdentifier("app_name",
							"string", context.getPackageName());
					String appName = context.getResources().getString(id);
					defaultAppName = appName;
				}

				title = defaultAppName;
			}

			try {
				// get class
				Class<?> launchActivityClass = MetaDataReader
						.getLaunchActivityClass(context);

				// get icon
				if (iconResId == -1) {
					iconResId = context.getResources().getIdentifier("icon",
							"drawable", context.getPackageName());
				}

				int icon = iconResId;

				Intent notificationIntent = new Intent(context,
						launchActivityClass);

				// Clear-top with single-top reuses the launch activity when it is already in the
				// task instead of stacking another copy.
				notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP
						| Intent.FLAG_ACTIVITY_SINGLE_TOP);

				PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
						notificationIntent, 0);

				Notification notification = new Notification(icon, ticker,
						System.currentTimeMillis());

				// Hide the notification after its selected
				notification.flags |= Notification.FLAG_AUTO_CANCEL;

				notification.setLatestEventInfo(context, title, content,
						contentIntent);

				NotificationManager manager = (NotificationManager) context
						.getSystemService(Context.NOTIFICATION_SERVICE);

				// The fixed id 1 makes each new message replace the previous notification.
				manager.notify(1, notification);

				// default sound, only once the notification was posted
				try {
					Uri soundUri = RingtoneManager
							.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

					Ringtone r = RingtoneManager.getRingtone(context, soundUri);

					r.play();
				} catch (Exception e) {
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		Bundle extras = intent.getExtras();
		Set<String> keys = extras.keySet();
		for (String key : keys) {
			extras.get(key).toString();
		}
	}

	// called with the new registration id
	@Override
	protected final void onRegistered(String regId) {
		if (callback != null) {
			callback.onRegistered(regId);
		}
	}

	// sender ids, read from the manifest meta-data
	@Override
	protected final String[] getSenderIds(Context context) {
		// Same lazy lookup as in register, so whichever runs first fills the shared array.
		if (senderIds == null || senderIds[0] == null) {
			senderIds = new String[1];

			Bundle md = readMetaData(context);
			senderIds[0] = md.getString("GCM_SENDER_ID");
		}

		return senderIds;
	}

	// called with the id that was unregistered
	@Override
	protected final void onUnregistered(String regId) {
		if (callback != null) {
			callback.onUnregistered(regId);
		}
	}
}
