/*
 * Wraps one private SharedPreferences file behind a static instance. init builds the wrapper,
 * getInstance returns the last one built (null before any init), and the get/put pairs read and
 * write single keys. Calling init again replaces the wrapper but reads the same file, so stored
 * values carry over.
 */
package app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Typeface;

import java.util.ArrayList;
import java.util.Hashtable;

/**
 * The app's one preference store. init must run before getInstance; each screen calls it in
 * onCreate. The typeface cache keeps fonts loaded from assets by file name.
 */
public final class PreferenceStore {

    /**
     * Hashtable is synchronized, so lookups and inserts from different threads don't corrupt the
     * map.
     */
    public static final Hashtable<String, Typeface> typefaceCache = new Hashtable<>();

    private static PreferenceStore instance;

    public ArrayList<String> productIds = new ArrayList<>();

    private final SharedPreferences preferences;

    private PreferenceStore(Context context) {
        // The application context keeps the static instance from holding on to the screen that
        // called init.
        preferences = context.getApplicationContext().getSharedPreferences("PreferenceStore", Context.MODE_PRIVATE);
    }

    public static void init(Context context) {
        instance = new PreferenceStore(context);
    }

    public static PreferenceStore getInstance() {
        return instance;
    }

    public int getInt(String key, int defaultValue) {
        return preferences.getInt(key, defaultValue);
    }

    public void putInt(String key, int value) {
        // apply makes the value visible to the next get at once and writes the file in the
        // background.
        preferences.edit().putInt(key, value).apply();
    }

    public String getString(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
