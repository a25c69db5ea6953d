/*
 * Stores, reads and removes string values in one of two SharedPreferences, chosen per call by the
 * secure flag. Writes and removals come in two forms: apply-based ones that queue the change and
 * return at once, and the Now variants, which use commit and block until the write has finished.
 * Reads return null for keys that are absent.
 */
package unnamed;

import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class TokenStorage {
    public final SharedPreferences preferences;
    public final SharedPreferences securePreferences;

    public TokenStorage(SharedPreferences preferences, SharedPreferences securePreferences) {
        Intrinsics.checkNotNullParameter(preferences, "preferences");
        Intrinsics.checkNotNullParameter(securePreferences, "securePreferences");
        this.preferences = preferences;
        this.securePreferences = securePreferences;
    }

    public void remove(String key, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        // Removal failures are never reported, unlike commitString, which can report a failed
        // write.
        SharedPreferences prefs = secure ? securePreferences : preferences;
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.remove(key);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    /**
     * commit blocks the calling thread until the write finishes, so this belongs off the main
     * thread when timing matters; its boolean result is ignored here.
     */
    public void removeNow(String key, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        SharedPreferences prefs = secure ? securePreferences : preferences;
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.remove(key);
        }
        if (editor != null) {
            editor.commit();
        }
    }

    public String getString(String key, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        return secure
                ? securePreferences.getString(key, null)
                : preferences.getString(key, null);
    }

    /**
     * The key and data checks are repeated inside applyString, so a null fails before anything is
     * written.
     */
    public void putString(String key, String data, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        applyString(key, data, secure);
    }

    public void putStringNow(String key, String data, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        commitString(key, data, secure);
    }

    public final void applyString(String key, String data, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        SharedPreferences prefs = secure ? securePreferences : preferences;
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.putString(key, data);
        }
        if (editor != null) {
            editor.apply();
        }
    }

    public final void commitString(String key, String data, boolean secure) {
        Intrinsics.checkNotNullParameter(key, "key");
        Intrinsics.checkNotNullParameter(data, "data");
        SharedPreferences prefs = secure ? securePreferences : preferences;
        SharedPreferences.Editor editor = prefs.edit();
        if (editor != null) {
            editor.putString(key, data);
        }
        // success is null only when edit returned null; areEqual(null, FALSE) is false, so that
        // case reports nothing, and only a commit that returns false reaches the check below.
        Object success = editor != null ? Boolean.valueOf(editor.commit()) : null;
        if (Intrinsics.areEqual(success, Boolean.FALSE)) {
            // Only a failed write of the session-token key is logged, and only when a reporter is
            // registered; failed writes of other keys pass silently.
            if (Intrinsics.areEqual(key, "CompassSessionTokenKey")) {
                ErrorReporter reporter = ErrorReporterProvider.INSTANCE.getReporter();
                if (reporter != null) {
                    reporter.logError("Can't persist session token", null, java.util.Collections.emptyMap(), "app");
                }
            }
        }
    }
}
