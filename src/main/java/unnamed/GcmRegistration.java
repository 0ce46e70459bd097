/*
 * Handles registration with the push service through three calls. prepare checks that this package
 * can receive the registration broadcast. register asks for an id and stores it. getRegistrationId
 * reads it back. All three share the private preference file "gcm" under the key "regId".
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.android.gsf.PushService;

/**
 * The app's registration with the push service; its id is kept in private preferences.
 */
public final class GcmRegistration {
    private static final String KEY = "regId";

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("gcm", Context.MODE_PRIVATE);
    }

    /**
     * "" when the app is not registered.
     */
    public static String getRegistrationId(Context context) {
        return prefs(context).getString(KEY, "");
    }

    /**
     * Throws IllegalStateException when the manifest has no receiver for the push service's
     * broadcasts, so no registration could arrive.
     */
    public static void prepare(Context context) {
        // setPackage limits the query to this app's own receivers, so a receiver in another app
        // does not pass the check.
        Intent intent = new Intent("com.google.android.c2dm.intent.REGISTRATION").setPackage(context.getPackageName());
        if (context.getPackageManager().queryBroadcastReceivers(intent, 0).isEmpty()) {
            throw new IllegalStateException("No receiver for " + intent.getAction());
        }
    }

    /**
     * Asks the push service for an id and keeps it; the service also sends it to the app's push
     * receiver.
     */
    public static void register(Context context, String[] senderIds) {
        // Sender ids are joined with commas, so {"a", "b"} becomes "a,b".
        String id = PushService.register(context, TextUtils.join(",", senderIds));
        // commit writes synchronously, so the id is stored before register returns.
        prefs(context).edit().putString(KEY, id).commit();
    }
}
