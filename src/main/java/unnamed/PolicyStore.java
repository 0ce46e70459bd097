/*
 * License policy that remembers only the state of the most recent server response: the constructor
 * restores it from preferences, processServerResponse replaces and stores it, and allowAccess
 * compares it with stateOne.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A policy that allows access only while the last answer was "licensed". That answer is kept,
 * obfuscated, in private preferences, so a licensed app starts without asking again.
 */
final class PolicyStore implements LicensePolicy {
    private static final String KEY = "lastResponse";

    private final SharedPreferences prefs;
    private final aa obfuscator;
    private int lastState;

    PolicyStore(Context context, aa obfuscator) {
        this.prefs = context.getSharedPreferences("licensePolicy", Context.MODE_PRIVATE);
        this.obfuscator = obfuscator;
        try {
            lastState = Integer.parseInt(obfuscator.unobfuscate(prefs.getString(KEY, null), KEY));
        } catch (Exception e) {
            // Nothing kept, or kept for another app or device.
            lastState = StateFlags.stateTwo;
        }
    }

    @Override
    public boolean allowAccess() {
        return lastState == StateFlags.stateOne;
    }

    @Override
    public void processServerResponse(int state, LicenseResponse response) {
        lastState = state;
        // KEY is both the preference key and the second argument to both aa calls, the same on the
        // read and write paths; commit writes synchronously, so the state is stored before the
        // method returns.
        prefs.edit().putString(KEY, obfuscator.obfuscate(String.valueOf(state), KEY)).commit();
    }
}
