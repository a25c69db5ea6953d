/*
 * Watches for ANRs through one watchdog thread and sends stored ANR records for sync, driven by
 * the feature lifecycle hooks and core events. A watchdog starts only when none is held, settings
 * report the feature enabled, CoreState's count is above zero and InstabugTheme is ready. Each
 * detected ANR is marked with state 1, inserted through AnrDbHelper, and then a sync is requested.
 * A fetched features payload is saved on BackgroundExecutor and the watchdog is then refreshed,
 * which starts it or tears it down to match the setting.
 */
package com.instabug.anr;

import android.content.Context;

import com.instabug.library.InstabugTheme;

import unnamed.Anr;
import unnamed.AnrChecker;
import unnamed.AnrDbHelper;
import unnamed.AnrHandler;
import unnamed.AnrListener;
import unnamed.AnrSettings;
import unnamed.AnrWatchdog;
import unnamed.AnrsSyncManager;
import unnamed.BackgroundExecutor;
import unnamed.CacheKey;
import unnamed.CoreState;
import unnamed.FeatureLifecycle;
import unnamed.FeatureStore;
import unnamed.LazyValue;
import unnamed.ParameterChecks;
import unnamed.PendingAnrProcessor;

public final class AnrDetector implements FeatureLifecycle, AnrListener {
    /**
     * Null means no watchdog is held; it is set in startWatchdog and cleared by stop, by the
     * disabled branch of refreshWatchdog and by onWatchdogStopped.
     */
    public AnrWatchdog watchdog;

    public final LazyValue featureStore = kotlin.a.a(AnrSessionProviderLambda.INSTANCE);
    public final LazyValue settings = kotlin.a.a(AnrSecondaryProviderLambda.INSTANCE);

    @Override
    public void start() {
        startIfAllowed();
    }

    @Override
    public void stop() {
        AnrWatchdog wdThread = watchdog;
        if (wdThread != null) {
            wdThread.interrupt();
        }
        watchdog = null;
    }

    @Override
    public void onAnrDetected(Anr flaggedAnr) {
        ParameterChecks.checkNotNull(flaggedAnr, "anr");
        // The state is set before the insert so the stored row carries it.
        flaggedAnr.setState(1);
        AnrDbHelper.insert(flaggedAnr);
        AnrsSyncManager.getInstance().sync();
    }

    // The watchdog has ended; drop the reference without interrupting it
    @Override
    public void onWatchdogStopped() {
        watchdog = null;
    }

    @Override
    public void init(Context context) {
        ParameterChecks.checkNotNull(context, "context");
        // The pending-ANR check reads the database, so it runs on BackgroundExecutor rather than
        // on the caller's thread.
        BackgroundExecutor.execute(() -> onStartCheck(this));
    }

    @Override
    public void handleSdkCoreEvent(CacheKey sdkCoreEvent) {
        ParameterChecks.checkNotNull(sdkCoreEvent, "sdkCoreEvent");
        // Network2 is matched by equality with its single instance, while the two features events
        // are matched by type; a FeaturesFetched event saves its payload before refreshing, a
        // plain Features event only refreshes.
        if (ParameterChecks.areEqual(sdkCoreEvent, CacheKey.Network2.instance)) {
            reportIfEnabled();
        } else if (sdkCoreEvent instanceof CacheKey.FeaturesFetched) {
            postFeaturesResponse(((CacheKey.FeaturesFetched) sdkCoreEvent).getResponse());
        } else if (sdkCoreEvent instanceof CacheKey.Features) {
            refreshWatchdog();
        }
    }

    public static final void onStartCheck(AnrDetector this$0) {
        ParameterChecks.checkNotNull(this$0, "this$0");
        this$0.checkPendingAnr();
    }

    public static final void handleFeatures(AnrDetector this$0, String featuresResponse) {
        ParameterChecks.checkNotNull(this$0, "this$0");
        ParameterChecks.checkNotNull(featuresResponse, "$featuresResponse");
        this$0.getFeatureStore().saveFeatures(featuresResponse);
        // The refresh runs after the save, in the same background task.
        this$0.refreshWatchdog();
    }

    public static final void flushPendingAnr() {
        PendingAnrProcessor.process();
        // A sync is requested only if rows remain after processing, so a count of 0 skips it.
        if (AnrDbHelper.getAnrsCount() > 0) {
            AnrsSyncManager.getInstance().sync();
        }
    }

    public final boolean shouldStartWatchdog() {
        // A held watchdog blocks a second start; for example, with watchdog set, this is false
        // even when enabled and the count is 3.
        return watchdog == null && isEnabled() && hasPendingAnrs();
    }

    public final FeatureStore getFeatureStore() {
        return (FeatureStore) featureStore.getValue();
    }

    public final AnrSettings getSettings() {
        return (AnrSettings) settings.getValue();
    }

    public final void refreshWatchdog() {
        // The disabled path does the same teardown as stop.
        if (isEnabled()) {
            startIfAllowed();
        } else {
            AnrWatchdog wdThread = watchdog;
            if (wdThread != null) {
                wdThread.interrupt();
            }
            watchdog = null;
        }
    }

    public final void postFeaturesResponse(String featuresResponse) {
        BackgroundExecutor.execute(() -> handleFeatures(this, featuresResponse));
    }

    public final boolean hasPendingAnrs() {
        return CoreState.getCount() > 0;
    }

    public final boolean isEnabled() {
        return getSettings().isEnabled();
    }

    public final void startWatchdog() {
        // If the theme is not ready, watchdog stays null, so a later start or Features event can
        // try again.
        if (InstabugTheme.isReady()) {
            AnrChecker anrChecker = new AnrChecker();
            AnrHandler anrHandler = new AnrHandler();
            watchdog = new AnrWatchdog(this, anrChecker, anrHandler);
            watchdog.start();
        }
    }

    /**
     * Synchronized so that two callers cannot both pass the null check in shouldStartWatchdog and
     * start two watchdogs.
     */
    public final synchronized void startIfAllowed() {
        if (shouldStartWatchdog()) {
            startWatchdog();
        }
    }

    public final void reportIfEnabled() {
        if (getSettings().isEnabled()) {
            BackgroundExecutor.execute(() -> flushPendingAnr());
        }
    }

    @Override
    public void clearData(Context context) {
        ParameterChecks.checkNotNull(context, "context");
        // Only the feature store is cleared; stored ANR rows are left in AnrDbHelper.
        getFeatureStore().clear();
    }

    public final void checkPendingAnr() {
        // Unlike flushPendingAnr, this does not run PendingAnrProcessor before counting rows.
        if (isEnabled() && AnrDbHelper.getAnrsCount() > 0) {
            AnrsSyncManager.getInstance().sync();
        }
    }
}
