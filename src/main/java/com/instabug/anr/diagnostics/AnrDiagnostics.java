/*
 * Registers the ANR feature with DiagnosticsRegistry under the fixed name "anr", with
 * AnrEnabledCheck.INSTANCE as its provider.
 */
package com.instabug.anr.diagnostics;

import unnamed.DealPartyInfo;
import unnamed.DiagnosticsRegistry;

public final class AnrDiagnostics implements DiagnosticsRegistry.Source {
    public final String name = "anr";
    public final DealPartyInfo provider = AnrEnabledCheck.INSTANCE;

    @Override
    public String getName() {
        return this.name;
    }

    @Override
    public DealPartyInfo getProvider() {
        return this.provider;
    }
}
