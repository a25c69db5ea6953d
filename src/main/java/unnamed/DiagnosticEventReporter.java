/*
 * Reports an SDK diagnostic event only when three checks all return true: the diagnostics feature
 * flag, DiagnosticsLocator.b().a() and the event's own shouldReport function. It then records the
 * event's key and count and logs the event's text.
 */
package unnamed;

import com.instabug.commons.diagnostics.di.DiagnosticsLocator;

import java.util.Arrays;

public final class DiagnosticEventReporter implements DiagnosticEventListener {
    @Override
    public void onEvent(DiagnosticEvent event) {
        NullChecks.checkParameter(event, "event");
        if (!DiagnosticsFeatureFlag.isEnabled()) return;
        if (!isReportingEnabled()) return;
        if (!(Boolean)event.getShouldReport().invoke()) return;

        DiagnosticsLogger.record(event.getKey(), event.getCount());
        String format = String.format("SDK diagnostic event %s reported.", Arrays.copyOf(new Object[]{event.toString()}, 1));
        NullChecks.checkValue(format, "format(this, *args)");
        SdkLogger.log(format);
    }

    public final boolean isReportingEnabled() {
        return DiagnosticsLocator.b().a();
    }
}
