/*
 * Integer key-value store over SharedPreferences; every argument passes through md3.h with its
 * name before use.
 */
package unnamed;

import android.content.SharedPreferences;

/**
 * Android [KeyValueStore] implementation backed by Android [SharedPreferences].
 */
public final class SharedPreferencesStore implements KeyValueStore {
    public final SharedPreferences preferences;

    public SharedPreferencesStore(SharedPreferences sharedPreferences) {
        md3.h(sharedPreferences, "sharedPreferences");

        preferences = sharedPreferences;
    }

    @Override
    public int getInt(String key, int defaultValue) {
        md3.h(key, "key");
        return preferences.getInt(key, defaultValue);
    }

    @Override
    public boolean putInt(String key, int value) {
        md3.h(key, "key");
        // commit writes synchronously and returns whether the write succeeded, which putInt passes
        // back to the caller.
        return preferences.edit().putInt(key, value).commit();
    }
}
