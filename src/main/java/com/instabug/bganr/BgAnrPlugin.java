/*
 * Lifecycle of the background ANR feature. Lifecycle callbacks return early unless BgAnrSupport
 * reports support, then queue actions on the "bg-anr-op" AsyncRunner. onFeatureStateChanged
 * compares the feature flag with the shared enabled field and acts only on a change. Enabling
 * marks a pending incident, registers the snapshot captor, migrates legacy ANRs when a context
 * exists and starts monitoring. Disabling unlinks the current session, unregisters the captor,
 * clears the repository and pauses monitoring. Migration links migrated ANRs to their sessions,
 * links the other returned sessions to none, picks a list transformer and flushes the logger.
 */
package com.instabug.bganr;

import android.content.Context;

import com.instabug.commons.models.Incident;
import com.instabug.commons.snapshot.StateSnapshotCaptor;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt___CollectionsKt;

import unnamed.AsyncRunner;
import unnamed.BgAnrSupport;
import unnamed.CacheKey;
import unnamed.DealPartyInfo;
import unnamed.IncidentReporter;
import unnamed.Intrinsics;
import unnamed.IterablesKt;
import unnamed.ListTransformer;
import unnamed.ListTransformers;
import unnamed.MigratedAnr;
import unnamed.MigrationResult;
import unnamed.PluginDelegate;
import unnamed.SdkLogger;
import unnamed.Session;
import unnamed.SessionCore;

/**
 * Top level module that handles the bg-anr state and its related actions.
 * like: migrating legacy anrs if any, disable or enable the module if the
 * feature goes through some states. and so on.
 */
public final class BgAnrPlugin implements PluginDelegate {
    /**
     * Starts true, so a first feature check that finds the flag enabled returns early in
     * onFeatureStateChanged without marking, registering or migrating. It also gates
     * flushIfEnabled.
     */
    public boolean enabled = true;

    public final void registerSnapshotCaptor() {
        // The same value 3 is passed to unregister, start, stop and pause, so registration and the
        // monitoring calls all target one key.
        BgAnrDependencies.INSTANCE.getCommons().register(
                3, StateSnapshotCaptor.Factory.create$default(null, null, null, null, null, null, 63, null));
    }

    public final void flushIfEnabled() {
        if (!enabled) return;

        BgAnrDependencies.INSTANCE.getLogger().flush();
    }

    public final void unregisterSnapshotCaptor() {
        BgAnrDependencies.INSTANCE.getCommons().unregister(3, 1);
    }

    /**
     * Links the current session, if any, to no background ANR incident.
     */
    public final void clearCurrentSessionIncident() {
        Session session = SessionCore.getCurrentSession();
        if (session != null) {
            BgAnrDependencies.INSTANCE.getIncidentReporter().linkIncident(session.getId(), null, Incident.Type.BG_ANR);
        }
    }

    @Override
    public void wake() {
        // Unsupported devices make wake, init, stop and handleSdkCoreEvent return silently; only
        // start logs a warning.
        if (!BgAnrSupport.isSupported()) return;
        SdkLogger.debug("BG ANRs-> Plugin is waking..");
        runOnBackground(
                new StartIfEnabledAction(this));
    }

    @Override
    public void init(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!BgAnrSupport.isSupported()) return;
        runOnBackground(
                new InitialStateCheckAction(this));
    }

    @Override
    public void handleSdkCoreEvent(CacheKey sdkCoreEvent) {
        Intrinsics.checkNotNullParameter(sdkCoreEvent, "sdkCoreEvent");
        if (!BgAnrSupport.isSupported()) return;
        // Only these three event kinds queue work; any other event is ignored. Each action runs
        // later on the background queue, not on the caller's thread.
        if (sdkCoreEvent instanceof CacheKey.FeaturesFetched) {
            SdkLogger.debug("BG ANRs-> received features fetched");
            runOnBackground(
                    new FeatureDisableAction(sdkCoreEvent, this));
        } else if (sdkCoreEvent instanceof CacheKey.Features) {
            SdkLogger.debug("BG ANRs-> received features");
            runOnBackground(
                    new FeatureStateChangeReference(this));
        } else if (sdkCoreEvent instanceof CacheKey.Network2) {
            SdkLogger.debug("BG ANRs-> received network activated");
            runOnBackground(
                    new ReinitAction(this));
        }
    }

    @Override
    public void start(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        if (!BgAnrSupport.isSupported()) {
            SdkLogger.warn(
                    "Instabug Background ANR is disabled because It's supported"
                            + " starting from Android 11.");
            return;
        }
        startMonitoring();
    }

    public final void runOnBackground(DealPartyInfo task) {
        // The lambda defers task.invoke until the runner executes it, so enqueueing returns
        // without doing the work.
        AsyncRunner.enqueue("bg-anr-op", () -> task.invoke());
    }

    public final void attachSessionIncidents(MigrationResult migrationResult) {
        List anrs = migrationResult.getAnrs();
        Integer valueOf = anrs.size();
        // A non-positive count becomes null, which selects the no-migrated-ANRs transformer below.
        // For example, 2 migrated ANRs pick forMigratedAnrs, and an empty list picks
        // forNoMigratedAnrs.
        if (valueOf.intValue() <= 0) {
            valueOf = null;
        }
        ListTransformer mapOf;
        if (valueOf != null) {
            valueOf.intValue();
            mapOf = ListTransformers.forMigratedAnrs();
        } else {
            mapOf = null;
        }

        if (mapOf == null) {
            mapOf = ListTransformers.forNoMigratedAnrs();
        }
        SessionCore.setAnrListTransformer(mapOf);
    }

    public final void reportMigratedAnrs(MigrationResult migrationResult) {
        Iterator<MigratedAnr> anrs = migrationResult.getAnrs().iterator();
        while (anrs.hasNext()) {
            MigratedAnr anr = anrs.next();
            // The type is checked before linking, so a null type throws after earlier ANRs in the
            // list have already been linked.
            IncidentReporter incidentReporter = BgAnrDependencies.INSTANCE.getIncidentReporter();
            String id = anr.getSessionId();
            String metadataId = anr.getMetadata().getId();
            Incident.Type type = anr.getType();
            Intrinsics.checkNotNullExpressionValue(type, "anr.type");
            incidentReporter.linkIncident(id, metadataId, type);
        }
        Iterable migratedAnrs = migrationResult.getAnrs();
        Collection sessionIds = new ArrayList<>(IterablesKt.collectionSizeOrDefault(migratedAnrs, 10));
        for (MigratedAnr anr : (Iterable<MigratedAnr>) migratedAnrs) {
            sessionIds.add(anr.getSessionId());
        }
        // The migrated ANR session ids go into a set, and that set is combined with
        // migrationResult.getSessionIds() to produce the sessions that are linked to no BG_ANR
        // incident below.
        Set anrsSet = CollectionsKt___CollectionsKt.a1(sessionIds);
        List cleanupMetas = CollectionsKt___CollectionsKt.z0(migrationResult.getSessionIds(), anrsSet);
        Iterator<String> cleanupMetaIterator = cleanupMetas.iterator();
        while (cleanupMetaIterator.hasNext()) {
            BgAnrDependencies.INSTANCE.getIncidentReporter().linkIncident(cleanupMetaIterator.next(), null, Incident.Type.BG_ANR);
        }
    }

    public final MigrationResult migrateLegacyAnrs(Context context) {
        MigrationResult migrationResult = BgAnrDependencies.INSTANCE.createAnrHandler().migrate(context);
        SdkLogger.debug(Intrinsics.stringPlus("BG ANRs-> migration result ", migrationResult));
        // Monitoring is stopped here. onFeatureStateChanged calls startMonitoring after migration
        // returns, so on the enable path monitoring resumes once migration is done.
        stopMonitoring();
        reportMigratedAnrs(migrationResult);
        attachSessionIncidents(migrationResult);
        // On the enable path, enabled is already true by this point, so the logger is flushed.
        flushIfEnabled();
        return migrationResult;
    }

    public final void startMonitoring() {
        BgAnrDependencies.INSTANCE.getCommonsProvider().start(3);
        BgAnrDependencies.INSTANCE.getCoreSettings().start(3);
    }

    public final void stopMonitoring() {
        BgAnrDependencies.INSTANCE.getCommonsProvider().stop(3);
        BgAnrDependencies.INSTANCE.getCoreSettings().stop(3);
    }

    public final void markCurrentSessionIncident() {
        Session session = SessionCore.getCurrentSession();
        if (session != null) {
            IncidentReporter incidentReporter = BgAnrDependencies.INSTANCE.getIncidentReporter();
            String id = session.getId();
            // The session id must be non-null to register a pending incident; a null id throws
            // here.
            Intrinsics.checkNotNullExpressionValue(id, "session.id");
            incidentReporter.registerPendingIncident(id, Incident.Type.BG_ANR);
        }
    }

    public final void onFeatureStateChanged() {
        BgAnrDependencies dependencies = BgAnrDependencies.INSTANCE;
        // An unchanged state does nothing, so repeated feature events never redo enabling or
        // disabling work.
        if (dependencies.getFeatureFlags().isEnabled() == enabled) {
            return;
        }
        if (dependencies.getFeatureFlags().isEnabled()) {
            // The field is set before the steps that follow, so flushIfEnabled inside
            // migrateLegacyAnrs sees the feature as enabled.
            enabled = true;
            SdkLogger.debug("BG ANRs-> enabled");
            markCurrentSessionIncident();
            registerSnapshotCaptor();
            Context context = dependencies.getContext();
            // Without a context the migration is skipped, but monitoring still starts.
            if (context != null) {
                migrateLegacyAnrs(context);
            }
            startMonitoring();
            return;
        }
        enabled = false;
        SdkLogger.debug("BG ANRs-> disabled");
        clearCurrentSessionIncident();
        unregisterSnapshotCaptor();
        dependencies.getRepository().clear();
        // Disabling pauses monitoring rather than stopping it, after repository contents have been
        // cleared.
        pauseMonitoring();

        // The warning appears only when the flag is also reported unavailable, not on every
        // disable.
        if (!dependencies.getFeatureFlags().isAvailable()) {
            SdkLogger.warn(
                    "Background ANR wasn't enabled as the feature seems to be disabled for"
                            + " your Instabug company account. Please contact support for more"
                            + " information.");
        }
    }

    public final void pauseMonitoring() {
        BgAnrDependencies.INSTANCE.getCommonsProvider().pause(3);
        BgAnrDependencies.INSTANCE.getCoreSettings().pause(3);
    }

    @Override
    public void stop() {
        if (!BgAnrSupport.isSupported()) return;
        // Cleanup is queued rather than run inline, so stop returns before the work happens.
        runOnBackground(
                new StopAndCleanupAction(this));
    }

    @Override
    public void sleep() {}
}
