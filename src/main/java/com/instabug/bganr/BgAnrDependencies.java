/*
 * Singleton through which the background-ANR code reaches shared services. Most getters forward to
 * a service locator on every call. The repository, feature flags and tracker are read through
 * static Lazy holders, each built from a provider object, and their getters cast the held value to
 * the expected type. The create methods build new objects on each call; createAnrHandler wires the
 * migrator from getCommonsProvider, createEventSink and getCoreSettings.
 */
package com.instabug.bganr;

import android.content.Context;

import com.instabug.anr.di.AnrLocator;
import com.instabug.commons.di.CommonsLocator;
import com.instabug.crash.di.CrashLocator;
import com.instabug.library.InstabugTheme;
import com.instabug.library.internal.servicelocator.CoreServiceLocator;

import unnamed.AnrMigrator;
import unnamed.AnrModule;
import unnamed.AnrRepository;
import unnamed.AnrTracker;
import unnamed.CommonsProvider;
import unnamed.CoreSettings;
import unnamed.CrashSettings;
import unnamed.EventSink;
import unnamed.IncidentReporter;
import unnamed.Intrinsics;
import unnamed.Lazy;
import unnamed.Logger;
import unnamed.LoggerImpl;
import unnamed.SnapshotCaptorRegistry;
import unnamed.Toggleable;

public final class BgAnrDependencies {
    public static final BgAnrDependencies INSTANCE = new BgAnrDependencies();
    public static final Lazy lazyRepository =
        kotlin.a.a(
            StateAndSessionProvider.INSTANCE);
    public static final Lazy lazyFeatureFlags =
        kotlin.a.a(
            CurrentSessionProvider.INSTANCE);
    public static final Lazy lazyTracker =
        kotlin.a.a(
            CrashesCacheProvider.INSTANCE);

    public final AnrModule getAnrModule() {
        return AnrLocator.getAnrModule();
    }

    public final Context getContext() {
        // This can return null; BgAnrPlugin checks for null before migrating legacy ANRs.
        return InstabugTheme.getApplicationContext();
    }

    public final AnrRepository getRepository() {
        // The held value is cast to AnrRepository, so a holder yielding another type fails here
        // with ClassCastException.
        return (AnrRepository) lazyRepository.getValue();
    }

    public final SnapshotCaptorRegistry getCommons() {
        return CommonsLocator.getSnapshotCaptorRegistry();
    }

    public final AnrTracker getTracker() {
        return (AnrTracker) lazyTracker.getValue();
    }

    public final Toggleable getFeatureFlags() {
        return (Toggleable) lazyFeatureFlags.getValue();
    }

    public final CrashSettings getCrashModule() {
        return CrashLocator.getCrashSettings();
    }

    public final CommonsProvider getCommonsProvider() {
        return CommonsLocator.getCommonsProvider();
    }

    public final EventSink createEventSink() {
        return new com.instabug.commons.DefaultEventSink();
    }

    public final AnrMigrator createAnrHandler() {
        // Each call yields a fresh migrator with its own new event sink, so migrations don't share
        // sink state.
        return new AnrSessionMigrator(getCommonsProvider(), createEventSink(), getCoreSettings());
    }

    public final CoreSettings getCoreSettings() {
        return CoreServiceLocator.getCoreSettings();
    }

    public final IncidentReporter getIncidentReporter() {
        return CommonsLocator.getIncidentReporter();
    }

    public final Logger getLogger() {
        LoggerImpl instance = LoggerImpl.getInstance();
        // A null logger instance throws here with a message naming getInstance(), rather than
        // reaching callers as null.
        Intrinsics.checkNotNullExpressionValue(instance, "getInstance()");
        return instance;
    }
}
