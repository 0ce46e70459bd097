/*
 * Base for per-module caches: save writes a version and a JSON array's text to a private
 * preference file and keeps the array in memory, load parses the text back into data, and
 * getVersion reads the stored number.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import org.json.nemodigm.JSONArray;

/**
 * A module's JSON data and its version, kept in the preference file that getPrefName names.
 */
public abstract class PreferenceCache {
    protected Context context;
    protected JSONArray data;

    public PreferenceCache(Context context) {
        this.context = context;
    }

    protected abstract String getPrefName();

    private SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(getPrefName(), Context.MODE_PRIVATE);
    }

    public void save(Context context, int version, JSONArray data) {
        this.data = data;
        // data must be non-null, since its text is what is stored; commit is synchronous, so a
        // following getVersion sees the new value.
        prefs(context).edit().putInt("version", version).putString("data", data.toString()).commit();
    }

    /**
     * False when nothing is stored or the stored data does not parse; data is then left as it was.
     */
    public boolean load(Context context) {
        String text = prefs(context).getString("data", null);
        if (text == null) {
            return false;
        }
        try {
            data = new JSONArray(text);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The stored version, 0 when nothing is stored.
     */
    public int getVersion() {
        // Reads through the context given at construction, whereas save and load use the one
        // passed to them; example: after save(c, 3, a) this returns 3.
        return prefs(context).getInt("version", 0);
    }
}
