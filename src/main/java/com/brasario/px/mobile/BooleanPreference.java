/*
 * Holds a single boolean setting stored in SharedPreferences under key, or only in memory when no
 * preferences object was given.
 */
package com.brasario.px.mobile;

import android.content.SharedPreferences;
import android.os.StrictMode;

public class BooleanPreference {
    public boolean cachedValue;
    public final boolean defaultValue;
    public final String key;
    public final SharedPreferences preferences;

    public boolean get() {
        // Disk reads are briefly permitted on this thread so a first-time preference load does not
        // trip StrictMode, and the caller's policy is restored afterwards.
        StrictMode.ThreadPolicy oldPolicy = StrictMode.allowThreadDiskReads();
        boolean value = this.cachedValue;
        if (this.preferences != null) {
            value = this.preferences.getBoolean(this.key, this.defaultValue);
        }
        StrictMode.setThreadPolicy(oldPolicy);
        return value;
    }

    public void set(boolean value) {
        if (this.preferences != null) {
            // apply writes asynchronously; cachedValue is left untouched when preferences exist,
            // because get reads from them instead.
            this.preferences.edit().putBoolean(this.key, value).apply();
        } else {
            this.cachedValue = value;
        }
    }

    public BooleanPreference(SharedPreferences preferences, String key, boolean defaultValue) {
        this.preferences = preferences;
        this.key = key;
        this.defaultValue = defaultValue;
        this.cachedValue = defaultValue;
    }
}
