/*
 * Static access point for crash-reporting dependencies: it builds preference entries, settings
 * stores and configuration handlers, and hands out the commons provider, settings and cache from
 * CommonsLocator's session manager. Crash settings and crash keys are held in two rq3 fields and
 * read through getValue. The crash SharedPreferences are looked up from the application context on
 * every call.
 */
package com.instabug.crash.di;

import android.content.Context;
import android.content.SharedPreferences;

import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.settings.CrashSettingsStore;
import com.instabug.library.InstabugTheme;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import java.util.List;

import kotlin.Pair;

import unnamed.BasePreference;
import unnamed.CommonsCache;
import unnamed.CommonsProvider;
import unnamed.CommonsSettings;
import unnamed.ConfigurationHandler;
import unnamed.CrashConfigurationHandler;
import unnamed.CrashPreferenceEntry;
import unnamed.CrashSettings;
import unnamed.md3;
import unnamed.rq3;

public final class CrashLocator {
    public static final CrashLocator instance = new CrashLocator();
    public static final rq3 crashSettings = kotlin.a.a(a.c);
    public static final rq3 crashKeys = kotlin.a.a(c.c);

    public static final SharedPreferences getCrashPreferences(CrashLocator crashLocator) {
        // Static entry point to the instance's loadPreferences, so it can return null too.
        return crashLocator.loadPreferences();
    }

    public final BasePreference createPreference(Pair keyValue) {
        md3.h(keyValue, "keyValue");
        // The pair's first component must be a String or this cast throws; for example,
        // Pair("enabled", true) gives an entry keyed "enabled" with value true.
        String key = (String) keyValue.c();
        Object value = keyValue.d();
        return new CrashPreferenceEntry(key, value);
    }

    public final CrashSettingsStore createCrashSettings(Context context) {
        md3.h(context, "context");
        return new CrashSettingsStore(context);
    }

    public static final ConfigurationHandler createCrashReporter() {
        // Each call builds a new handler; nothing is cached here.
        return new CrashConfigurationHandler();
    }

    public static final CrashSettings getCrashSettings() {
        return (CrashSettings) crashSettings.getValue();
    }

    public static final CommonsProvider getCommonsProvider() {
        return CommonsLocator.sessionManager.getProvider();
    }

    public static final List getCrashKeys() {
        return (List) crashKeys.getValue();
    }

    public final SharedPreferences loadPreferences() {
        Context context = InstabugTheme.getApplicationContext();
        // With no application context the result is null instead of preferences, so callers must
        // check it; otherwise the "instabug_crash" preferences come from the core service locator.
        return context == null ? null : CoreServiceLocator.getInstabugSharedPreferences(context, "instabug_crash");
    }

    public static final CommonsSettings getCommonsSettings() {
        return CommonsLocator.sessionManager.getSettings();
    }

    public static final CommonsCache getCommonsCache() {
        return CommonsLocator.sessionManager.getCache();
    }
}
