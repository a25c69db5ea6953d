package com.brasario.px.mobile;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;
import java.util.concurrent.TimeUnit;

import com.brasario.px.mobile.internal.AdapterViewHelper;

public class SessionIdentity {

    /**
     * Session lifetime when no "timeout" setting applies: 1800 seconds.
     */
    public static final long DEFAULT_TIMEOUT_SECONDS = TimeUnit.MINUTES.toSeconds(30);

    public String visitorId;
    public String sessionId;
    public String brasarioId;
    public String identifyId;
    public final String appKey;

    /**
     * In milliseconds. 0 means the value is not yet loaded from preferences, and -1 marks a
     * revoked session.
     */
    public long sessionTimestamp;
    public long sessionTimeoutMs;
    public boolean persistenceEnabled = true;
    public final Clock clock;
    public final SharedPreferences preferences;

    public static SessionIdentity create(Context context, String tag, String appKey) {
        return new SessionIdentity(
                AdapterViewHelper.sharedPreferences(context, tag),
                appKey,
                new Clock()
        );
    }

    public static final Factory FACTORY =
            new Factory() {
                @Override
                public SessionIdentity create(Context context, String tag, String appKey) {
                    return SessionIdentity.create(context, tag, appKey);
                }
            };

    public SessionIdentity(SharedPreferences prefs, String appKey, Clock clock) {
        this.preferences = prefs;
        this.clock = clock;
        // Must be set before resolveVisitorId, which may set it to -1 to revoke the persisted
        // session.
        this.sessionTimestamp = 0;
        this.appKey = appKey;
        // The stored value has the form "id:appKey".
        this.visitorId = resolveVisitorId((prefs.getString("px-visitor-id", null)), appKey);
        this.identifyId = prefs.getString("px-identify-id", null);
        this.brasarioId = prefs.getString("px-brasario-id", null);
        this.sessionTimeoutMs = TimeUnit.SECONDS.toMillis(DEFAULT_TIMEOUT_SECONDS);
    }

    public interface Listener {

        void onSessionChanged(final String newSessionId, final String oldSessionId);

        void onBrasarioIdChanged(final String newPXId, final String oldPXId);
    }

    public Listener listener;

    /**
     * set session listener if required
     *
     * @param listener {@link Listener}
     * @return SessionIdentity
     */
    public SessionIdentity setListener(Listener listener) {
        this.listener = listener;
        return this;
    }

    /**
     * Get Brasario Id
     *
     * @return brasario Id
     */
    public String getBrasarioId() {
        return brasarioId;
    }

    /**
     * Resolves the visitor id stored together with the given app key.
     * <p>
     * A stored id without an app key gets the key appended and is kept; an id stored with a
     * different app key is dropped and the current session is revoked.
     *
     * @param persistedVisitorId from prefs
     * @param appKey             application key
     * @return the stored visitor id, or null if it was stored with another app key
     */
    public String resolveVisitorId(String persistedVisitorId, String appKey) {
        String visitorId = persistedVisitorId;
        if (persistedVisitorId != null && appKey != null) {
            // For "abc:key1" with key1, the result is "abc". With key2, the result is null and the
            // session is revoked. A plain "abc" is rewritten as "abc:key1" and "abc" is returned.
            String[] splits = persistedVisitorId.split(":");
            String id = splits.length > 0 ? splits[0] : persistedVisitorId;
            if (splits.length > 1) {
                String apiKeyHash = splits[1];
                if (!appKey.equals(apiKeyHash)) {
                    // Revoke the current session if we're overriding an existing visitor ID.
                    sessionTimestamp = -1;
                    visitorId = null;
                    return visitorId;
                }
            } else {
                preferences.edit().putString("px-visitor-id", persistedVisitorId + ":" + appKey).apply();
            }
            visitorId = id;
        }
        return visitorId;
    }

    /**
     * this function will overwrite ID to aptrinsic ID from identify call (if it has one)
     *
     * @param identify identify values
     */
    public void applyIdentify(ValueMap identify) {
        if (identify.containsKey("aptrinsicId")) {
            setBrasarioId(identify.getString("aptrinsicId"));
        }
    }

    public void applyConfig(ConfigData configData) {
        if (configData != null) {
            long timeout = sessionTimeoutMs;
            boolean persistence = persistenceEnabled;
            ValueMap pxSettings = configData.getPxSettings();
            if (pxSettings.containsKey("timeout")) {
                // Seconds in settings and milliseconds in memory, so 1800 becomes 1800000.
                timeout = TimeUnit.SECONDS.toMillis(pxSettings.getLong("timeout", DEFAULT_TIMEOUT_SECONDS));
            }
            persistence = pxSettings.getBoolean("persistence", persistence);
            // configure runs only on a real change and does not replace the current session id.
            if (timeout != this.sessionTimeoutMs || persistence != this.persistenceEnabled) {
                configure(timeout, persistence);
            }
        }
    }

    /**
     * Resets the session and visitor id when the identify id changes.
     *
     * @param identifyId identifyId to be applied
     * @return true if the identify id changed
     */
    public boolean identify(String identifyId) {
        // identifyId must not be null. A changed id starts a new visitor and session; the same id
        // changes nothing.
        if (!identifyId.equals(this.identifyId)) {
            this.identifyId = identifyId;

            // Emulate reset session
            this.sessionId = null;

            SharedPreferences.Editor editor = preferences.edit();
            editor
                    .remove("px-session-id")
                    .remove("px-session-timestamp")
                    .remove("px-identify-id")
                    .remove("px-visitor-id");
            // Stored without the ":appKey" suffix; resolveVisitorId appends it on the next start.
            this.visitorId = UUID.randomUUID().toString();
            editor.putString("px-visitor-id", this.visitorId);
            editor.putString("px-identify-id", this.identifyId);
            editor.apply();
            return true;
        }
        return false;
    }

    /**
     * Reset whole identity: session id, brasario id, identify id
     */
    public void reset() {
        this.sessionId = null;
        // Unlike identify, this also clears the brasario id, and no listener is notified.
        this.brasarioId = null;
        this.identifyId = null;

        SharedPreferences.Editor editor = preferences.edit();
        editor
                .remove("px-session-id")
                .remove("px-session-timestamp")
                .remove("px-brasario-id")
                .remove("px-identify-id")
                .remove("px-visitor-id");
        this.visitorId = UUID.randomUUID().toString();
        editor.putString("px-visitor-id", this.visitorId);
        editor.apply();
    }

    public final void setBrasarioId(String brasarioId) {
        // A null id never clears the stored one, and an unchanged id neither writes nor notifies.
        if(brasarioId == null || brasarioId.equals(this.brasarioId)) return;
        String oldId = this.brasarioId;
        this.brasarioId = brasarioId;
        preferences.edit().putString("px-brasario-id", this.brasarioId).apply();
        if (listener != null) {
            listener.onBrasarioIdChanged(this.brasarioId, oldId);
        }
    }

    /**
     * Get Session Id which will override timestamp for given session
     *
     * @return session Id
     */
    public String getSessionId() {
        String oldSessionId = this.sessionId;
        long now = clock.currentTime();
        boolean sessionIdChanged = false;
        SharedPreferences.Editor editor = null;

        // Preferences are read only when nothing is loaded yet. A revoked timestamp of -1 skips
        // them.
        if (persistenceEnabled && this.sessionId == null && sessionTimestamp == 0) {
            this.sessionId = preferences.getString("px-session-id", null);
            sessionTimestamp = preferences.getLong("px-session-timestamp", 0L);
        }

        // A timeout of 0 or less turns expiry off. With last use at 1000, now at 1801001 and a
        // timeout of 1800000, the gap is 1800001, so a new id is made.
        if (sessionTimeoutMs > 0 && (now - sessionTimestamp) > sessionTimeoutMs) {
            // Do not allow session to live longer than sessionTimeoutMs (e.g. 30 minutes).
            this.sessionId = null;
        }

        if (persistenceEnabled) {
            editor = preferences.edit();
        }

        if (this.sessionId == null) {
            synchronized (this) {
                if (this.sessionId == null) {
                    this.sessionId = UUID.randomUUID().toString();
                    sessionIdChanged = true;
                    if (persistenceEnabled && editor != null) {
                        editor.putString("px-session-id", this.sessionId);
                    }
                }
            }
        }
        // Every call extends the session, so it expires only after a full timeout with no calls.
        this.sessionTimestamp = now;

        // The listener runs before the new timestamp is saved.
        if (sessionIdChanged && listener != null) {
            listener.onSessionChanged(this.sessionId, oldSessionId);
        }

        if (persistenceEnabled && editor != null) {
            editor.putLong("px-session-timestamp", sessionTimestamp);
            editor.apply();
        }

        return this.sessionId;
    }

    /**
     * Gets the visitor ID held in memory. If it doesn't exist, generates a new one and persists
     * it with the app key appended.
     *
     * @return the visitor ID.
     */
    public String getVisitorId() {
        if (this.visitorId == null) {
            synchronized (this) {
                if (this.visitorId == null) {
                    this.visitorId = UUID.randomUUID().toString();
                    // Append the app key so that a changed key is detected on the next start.
                    preferences.edit().putString("px-visitor-id", this.visitorId + ":" + appKey).apply();
                }
            }
        }
        return visitorId;
    }

    /**
     * Takes effect on the next getSessionId call; the current session id is kept.
     */
    public SessionIdentity configure(long timeout, boolean persistence) {
        this.sessionTimeoutMs = timeout;
        this.persistenceEnabled = persistence;
        return this;
    }

    public interface Factory {

        SessionIdentity create(Context context, String tag, String appKey);
    }
}
