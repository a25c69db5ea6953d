/*
 * Reads stored diagnostic records at plugin init and passes each derived event to the listener
 * from DiagnosticsLocator, but only while the diagnostics feature flag is on. When the SDK core
 * reports fetched features, the response goes to the configuration handler, which is also taken
 * from DiagnosticsLocator. The plugin keeps no state of its own. Reset, release and the context
 * attach and detach callbacks do nothing beyond their argument checks.
 */
package com.instabug.commons.diagnostics;

import android.content.Context;

import com.instabug.commons.diagnostics.di.DiagnosticsLocator;
import com.instabug.library.InstabugTheme;

import java.util.Iterator;

import kotlin.collections.CollectionsKt___CollectionsKt;
import kotlin.sequences.SequencesKt___SequencesKt;

import unnamed.CacheKey;
import unnamed.ConfigurationHandler;
import unnamed.DiagnosticEvent;
import unnamed.DiagnosticEventListener;
import unnamed.DiagnosticsBuffer;
import unnamed.DiagnosticsFeatureFlag;
import unnamed.PluginDelegate;
import unnamed.ReaderConfig;
import unnamed.SequenceIterable;
import unnamed.md3;

public final class DiagnosticsPlugin implements PluginDelegate {
    /**
     * The capacity is passed through as given, next to fixed trailing arguments; newBuffer
     * delegates here, so both factories build buffers the same way.
     */
    public static final DiagnosticsBuffer createBuffer(int capacity) {
        return new DiagnosticsBuffer(capacity, null, 2, null);
    }

    @Override // unnamed.PluginDelegate
    public void onInit() {
        Context context = InstabugTheme.getApplicationContext();
        // Without an application context nothing is collected at init, and no later callback here
        // retries the collection.
        if (context != null) {
            collectDiagnostics(context);
        }
    }

    @Override // unnamed.PluginDelegate
    public void onReset() {
    }

    @Override // unnamed.PluginDelegate
    public void onContextAttached(Context context) {
        md3.h(context, "context");
    }

    @Override // unnamed.PluginDelegate
    public void onSdkCoreEvent(CacheKey sdkCoreEvent) {
        md3.h(sdkCoreEvent, "sdkCoreEvent");
        // Only FeaturesFetched events reach the configuration handler; any other CacheKey subtype
        // is ignored.
        if (sdkCoreEvent instanceof CacheKey.FeaturesFetched) {
            getDiagnostics().handleConfiguration(((CacheKey.FeaturesFetched) sdkCoreEvent).getResponse());
        }
    }

    @Override // unnamed.PluginDelegate
    public void onContextDetached(Context context) {
        md3.h(context, "context");
    }

    // Reads the stored records, runs them through two sequence steps and hands each resulting event to the listener.
    public final void collectDiagnostics(Context context) {
        DiagnosticsLocator sessionManager = DiagnosticsLocator.sessionManager;
        // The flag is checked before the records are read or the listener is fetched, so with the
        // flag off no reading work is done.
        if (!DiagnosticsFeatureFlag.isEnabled()) {
            return;
        }
        // Records come from the reader's current config; the loop below casts each element of this
        // chain to DiagnosticEvent, so the last step must yield DiagnosticEvent objects or the
        // cast throws ClassCastException.
        SequenceIterable sequence = SequencesKt___SequencesKt.A(SequencesKt___SequencesKt.A(CollectionsKt___CollectionsKt.V(new com.instabug.commons.RecordsReader().read(context, ReaderConfig.instance.getCurrent()).getRecords()), b.l), c.r);
        // The listener is fetched once and reused for every event in the sequence.
        DiagnosticEventListener diagnosticEventListener = DiagnosticsLocator.getEventListener();
        for (Iterator iterator = sequence.iterator(); iterator.hasNext(); ) {
            DiagnosticEvent event = (DiagnosticEvent) iterator.next();
            diagnosticEventListener.onEvent(event);
        }
    }

    public final ConfigurationHandler getDiagnostics() {
        // The handler is looked up in the locator on each call instead of being kept in a field.
        return DiagnosticsLocator.getConfigurationHandler();
    }

    public static final DiagnosticsBuffer newBuffer(int capacity) {
        return createBuffer(capacity);
    }

    @Override // unnamed.PluginDelegate
    public void onRelease() {
    }
}
