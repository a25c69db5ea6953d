/*
 * Wraps a settings map as read-only nested sections (client, connection, engagement, session,
 * tracking) and carries a creation timestamp. getTracking and getAutoTrack push each parent's
 * enabled state into the child they return, so turning off a higher level turns off every switch
 * beneath it. SettingsPlanFactory gives its cache a per-project name and builds ConfigData from
 * the maps it is handed.
 */
package com.brasario.px.mobile;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

public class ConfigData extends ValueMap {

    public static class SettingsPlanFactory extends ValueMap.Cache {

        @Override
        public ConfigData create(Map values) {
            return new ConfigData(values);
        }

        public SettingsPlanFactory(Context context, MapSerializer serializer, String project) {
            super(context, serializer, "project-settings-plan-" + project, project, ConfigData.class);
        }
    }

    public static ConfigData create(Map<String, Object> map) {
        // Mutates the caller's map, so it must be mutable; an unmodifiable map throws
        // UnsupportedOperationException here.
        map.put("timestamp", System.currentTimeMillis());
        return new ConfigData(map);
    }

    public ValueMap getClient() {
        return getValueMap(this, "client", true);
    }

    public ValueMap getConnection() {
        return getValueMap(this, "connection", true);
    }

    public boolean isEnabled() {
        return getClient().getBoolean("enabled", true);
    }

    public ValueMap getEngagement() {
        return getValueMap(this, "engagement", true);
    }

    public ValueMap getSession() {
        return getValueMap(this, "session", true);
    }

    public long getTimestamp() {
        // 0 when no timestamp was stamped, e.g. for a map built without create.
        return getLong("timestamp", 0);
    }

    public TrackingSettings getTracking() {
        TrackingSettings tracking = (TrackingSettings) ValueMap.getTypedValueMap(this, "tracking", true, TrackingSettings.class);
        // Example: client {enabled:false} makes tracking.isEnabled() false even when tracking's
        // own "enabled" is true.
        TrackingSettings.setEnabledFlag(tracking, isEnabled());
        return tracking;
    }

    public ConfigData(Map<String, Object> map) {
        // Collections.unmodifiableMap is a read-only view, not a copy, so later changes to the
        // source map still show through.
        super(Collections.unmodifiableMap(map));
    }

    public static class TrackingSettings extends ValueMap {
        public boolean enabledFlag;

        public TrackingSettings(Map<String, Object> map) {
            super(Collections.unmodifiableMap(map));
            this.enabledFlag = true;
        }

        public AutoTrackSettings getAutoTrack() {
            AutoTrackSettings autoTrack = (AutoTrackSettings) ValueMap.getTypedValueMap(this, "autoTrack", true, AutoTrackSettings.class);
            // Chain example: for a TrackingSettings from getTracking, isClicksTracked is true only
            // when the client, tracking and autoTrack "enabled" keys and "clicks" are all true or
            // absent; any one false turns it off.
            AutoTrackSettings.setEnabledFlag(autoTrack, isEnabled());
            return autoTrack;
        }

        public static boolean setEnabledFlag(TrackingSettings settings, boolean isEnabled) {
            settings.enabledFlag = isEnabled;
            return isEnabled;
        }

        public boolean isEnabled() {
            // enabledFlag starts true, so a section read on its own honours just its own "enabled"
            // key.
            return enabledFlag && getBoolean("enabled", true);
        }

        public ValueMap getFlush() {
            return getValueMap(this, "flush", true);
        }
    }

    public static class AutoTrackSettings extends ValueMap {

        public boolean enabledFlag;

        public AutoTrackSettings(Map<String, Object> map) {
            super(Collections.unmodifiableMap(map));
            this.enabledFlag = true;
        }

        public static boolean setEnabledFlag(AutoTrackSettings settings, boolean isEnabled) {
            settings.enabledFlag = isEnabled;
            return isEnabled;
        }

        public boolean isEnabled() {
            return enabledFlag && getBoolean("enabled", true);
        }

        public boolean isClicksTracked() {
            return isEnabled() && getBoolean("clicks", true);
        }

        public boolean isPagesTracked() {
            return isEnabled() && getBoolean("pages", true);
        }

        public boolean isAppTracked() {
            return isEnabled() && getBoolean("app", true);
        }
    }
}
