/*
 * Ties a key and default value to the SharedPreferences held in the preferences field;
 * getSharedPreferences returns that field's value cast to SharedPreferences.
 */
package com.instabug.commons.preferences;

import android.content.SharedPreferences;

import unnamed.BasePreference;
import unnamed.md3;
import unnamed.rq3;

public final class PreferenceEntry extends BasePreference {
    public final rq3 preferences = kotlin.a.a(a.c);

    public PreferenceEntry(String key, Object value) {
        super(key, value);
        md3.h(key, "key");
    }

    @Override // unnamed.BasePreference
    public SharedPreferences getSharedPreferences() {
        return (SharedPreferences) preferences.getValue();
    }
}
