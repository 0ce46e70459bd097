/*
 * Reads and writes JSON arrays as strings in private preference files, and compares two arrays by
 * their text.
 */
package unnamed;

import android.content.Context;

import org.json.nemodigm.JSONArray;

/**
 * Keeps JSON arrays in private preference files, one array a file.
 */
public final class JsonStorage {
    private static final String KEY = "_-_";

    /**
     * The array stored under key in the file, or null when there is none or it does not parse.
     */
    public static JSONArray readJsonArray(Context context, String key, String fileName) {
        // A missing key gives null, which is returned before any parsing.
        String text = context.getSharedPreferences(fileName, Context.MODE_PRIVATE).getString(key, null);
        try {
            return text == null ? null : new JSONArray(text);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static void writeJsonArray(Context context, JSONArray array, String fileName) {
        // The array is always stored under "_-_", so readJsonArray finds it only when given that
        // key; writing again replaces the array in that file.
        context.getSharedPreferences(fileName, Context.MODE_PRIVATE).edit().putString(KEY, array.toString()).commit();
    }

    public static boolean jsonArraysEqual(JSONArray a, JSONArray b) {
        // Two nulls are equal and a single null is not; otherwise the text decides, so [1,2] and
        // [2,1] differ.
        return a == null ? b == null : b != null && a.toString().equals(b.toString());
    }
}
