/*
 * Process-wide holder of SDK configuration: a lazily created singleton whose public fields carry
 * feature flags, colors, locales, logos and other settings. The fields are read and written
 * through plain getters and setters. resolveLocale chooses a locale by preferring an explicitly
 * set user locale, then the context's configuration, then the JVM default. Observers sit in a
 * weakly held set, so registering does not keep them alive, and addRecentUri keeps at most three
 * URIs, evicting the oldest first. Only getInstance is synchronized, and the fields are public, so
 * other access has no locking.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;

import com.instabug.library.Feature$State;
import com.instabug.library.InstabugColorTheme;
import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.instabug.library.OnSdkDismissCallback;
import com.instabug.library.ui.onboarding.WelcomeMessage$State;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.WeakHashMap;

public class SdkSettings {

    /**
     * Set on the first getInstance call; as a public static field it can also be assigned
     * directly.
     */
    public static SdkSettings instance;

    public com.instabug.library.b sdkListener;

    public Locale appLocale;

    public Locale userLocale;

    public InstabugCustomTextPlaceHolder customTextPlaceHolder;

    public Bitmap headerLogo;

    public Bitmap secondaryLogo;

    public long timestamp;

    public int primaryColor = -15893761;

    public int secondaryColor = -3815737;

    public InstabugColorTheme colorTheme = InstabugColorTheme.InstabugColorThemeLight;

    public WelcomeMessage$State welcomeMessageState = WelcomeMessage$State.LIVE;

    public boolean welcomeEnabled = true;

    public int statusBarColor = -2;

    public boolean enabled;

    public boolean screenshotEnabled = false;

    public boolean commentsEnabled = false;

    public boolean chatEnabled = false;

    public boolean bugReportingEnabled = false;

    public boolean sessionProfilerEnabled = false;

    public boolean attachmentsEnabled = false;

    public boolean extraEnabled = false;

    public Feature$State featureState = Feature$State.DISABLED;

    /**
     * A set view over a WeakHashMap: members are matched by equals and hashCode and drop out once
     * nothing else references them strongly. The set itself is not synchronized.
     */
    public final Collection observers = Collections.newSetFromMap(new WeakHashMap());

    public boolean inAppNotificationsEnabled = true;

    public String title = null;

    public int retryCount = 2;

    public boolean privacyEnabled = false;

    public int sampleRate = 1;

    public boolean loggingEnabled;

    public boolean surveyEnabled = false;

    public boolean replayEnabled = false;

    public float fontScale = 1.0f;

    public int orientation = -1;

    public ArrayList pendingItems = new ArrayList<>();

    // Holds an insertion-ordered list of the last 3 uris added and their details
    public final LinkedHashMap<Uri, String> recentUris = new LinkedHashMap<>(3);

    /**
     * Synchronized so that concurrent first calls cannot create two instances; every later call
     * returns the same object.
     */
    public static synchronized SdkSettings getInstance() {
        if (instance == null) {
            instance = new SdkSettings();
        }
        return instance;
    }

    /**
     * Fixed at 30_000; no field or setter changes it.
     */
    public int getRequestTimeout() {
        return 30_000;
    }

    /**
     * This accessor and the four after it always return null, so callers must handle a null
     * result.
     */
    public com.instabug.library.OnSdkDismissCallback getDismissCallback() {
        return null;
    }

    public BundleCallback getFeatureCallback() {
        return null;
    }

    public TokenManager.TokenProvider getTokenProvider() {
        return null;
    }

    public ConfigProvider getConfigProvider() {
        return null;
    }

    public EventListener getEventListener() {
        return null;
    }

    public boolean isBugReportingEnabled() {
        return bugReportingEnabled;
    }

    public void setBugReportingEnabled(boolean bugReportingEnabled) {
        this.bugReportingEnabled = bugReportingEnabled;
    }

    public void setPrivacyEnabled(boolean privacyEnabled) {
        this.privacyEnabled = privacyEnabled;
    }

    public Locale getAppLocale() {
        return appLocale;
    }

    public void setAppLocale(Locale appLocale) {
        this.appLocale = appLocale;
    }

    /**
     * Resolution order is userLocale if set, otherwise the first locale of the context's
     * configuration, otherwise Locale.getDefault() when context is null. appLocale is never
     * consulted here.
     */
    public Locale resolveLocale(Context context) {
        if (userLocale != null) {
            return userLocale;
        }

        // Configuration.getLocales() exists only from API 24 (N), so older devices read the single
        // Configuration.locale field instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            if (context != null) {
                return context.getResources().getConfiguration().getLocales().get(0);
            }

        } else {
            if (context != null) {
                return context.getResources().getConfiguration().locale;

            }
        }

        return Locale.getDefault();
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public int getStatusBarColor() {
        return statusBarColor;
    }

    public int getOrientation() {
        return orientation;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }

    public boolean isScreenshotEnabled() {
        return screenshotEnabled;
    }

    public void setScreenshotEnabled(boolean screenshotEnabled) {
        this.screenshotEnabled = screenshotEnabled;
    }

    public boolean isCommentsEnabled() {
        return commentsEnabled;
    }

    public void setCommentsEnabled(boolean commentsEnabled) {
        this.commentsEnabled = commentsEnabled;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }

    public com.instabug.library.b getSdkListener() {
        return sdkListener;
    }

    public void setSdkListener(com.instabug.library.b sdkListener) {
        this.sdkListener = sdkListener;
    }

    public Feature$State getFeatureState() {
        return featureState;
    }

    public boolean isChatEnabled() {
        return chatEnabled;
    }

    public void setChatEnabled(boolean chatEnabled) {
        this.chatEnabled = chatEnabled;
    }

    public boolean isSessionProfilerEnabled() {
        return sessionProfilerEnabled;
    }

    /**
     * Returns the live weak set itself, so callers add and remove observers directly on it.
     */
    public Collection getObservers() {
        return observers;
    }

    public boolean isAttachmentsEnabled() {
        return attachmentsEnabled;
    }

    public void setAttachmentsEnabled(boolean attachmentsEnabled) {
        this.attachmentsEnabled = attachmentsEnabled;
    }

    public boolean isExtraEnabled() {
        return extraEnabled;
    }

    public void setExtraEnabled(boolean extraEnabled) {
        this.extraEnabled = extraEnabled;
    }

    public boolean isSurveyEnabled() {
        return surveyEnabled;
    }

    public void setSurveyEnabled(boolean surveyEnabled) {
        this.surveyEnabled = surveyEnabled;
    }

    public boolean isReplayEnabled() {
        return replayEnabled;
    }


    public float getFontScale() {
        return fontScale;
    }

    public void setFontScale(float fontScale) {
        this.fontScale = fontScale;
    }


    public void setCustomTextPlaceHolder(InstabugCustomTextPlaceHolder customTextPlaceHolder) {
        this.customTextPlaceHolder = customTextPlaceHolder;
    }

    public com.instabug.library.InstabugCustomTextPlaceHolder getCustomTextPlaceHolder() {
        return customTextPlaceHolder;
    }


    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getRetryCount() {
        return retryCount;
    }

    public boolean isPrivacyEnabled() {
        return privacyEnabled;
    }

    public int getSampleRate() {
        return sampleRate;
    }

    public InstabugColorTheme getColorTheme() {
        return colorTheme;
    }


    public WelcomeMessage$State getWelcomeMessageState() {
        return welcomeMessageState;
    }

    public boolean isWelcomeEnabled() {
        return welcomeEnabled;
    }

    public void setWelcomeEnabled(boolean welcomeEnabled) {
        this.welcomeEnabled = welcomeEnabled;
    }

    public void setInAppNotificationsEnabled(boolean inAppNotificationsEnabled) {
        this.inAppNotificationsEnabled = inAppNotificationsEnabled;
    }

    public boolean isInAppNotificationsEnabled() {
        return inAppNotificationsEnabled;
    }

    public int getPrimaryColor() {
        return primaryColor;
    }


    public void setPrimaryColor(int primaryColor) {
        this.primaryColor = primaryColor;
    }

    public int getSecondaryColor() {
        return secondaryColor;
    }


    public Bitmap getHeaderLogo() {
        return headerLogo;
    }

    public Bitmap getSecondaryLogo() {
        return secondaryLogo;
    }

    public long getTimestamp() {
        return timestamp;
    }

    /**
     * Returns the field itself rather than a copy, so changes made by the caller are seen by
     * everyone.
     */
    public ArrayList getPendingItems() {
        return pendingItems;
    }

    /**
     * A non-null value overrides every other source in resolveLocale, and setting null restores
     * the context-based lookup.
     */
    public void setUserLocale(Locale userLocale) {
        this.userLocale = userLocale;
    }

    /**
     * Returns the live map, so edits made outside addRecentUri bypass its three-entry limit.
     */
    public LinkedHashMap<Uri, String> getRecentUris() {
        return recentUris;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    /**
     * A uri that UriUtils.isValidUri rejects with the 5.0 argument is silently ignored, and the
     * map is left unchanged.
     */
    public void addRecentUri(Uri uri, String type) {
        if (recentUris != null) {
            if (UriUtils.isValidUri(uri, 5.0)) {
                //If we are adding a new uri while map is full and doesn't already have uri, we remove the first element before adding uri
                if (recentUris.size() == 3 && !recentUris.containsKey(uri)) {
                    // The first key in iteration order is the oldest insertion. Example: with A, B
                    // and C held, adding D evicts A and leaves B, C, D, while adding B again
                    // evicts nothing.
                    Uri removeKey = recentUris.keySet().iterator().next();
                    recentUris.remove(removeKey);
                }

                // For an existing key, put replaces the type in place and keeps the key's
                // position, so a repeated uri does not count as newest.
                recentUris.put(uri, type);
            }
        }

    }

}
