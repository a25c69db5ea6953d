/*
 * Builds a Report either from a crash model or from a ReportSource.
 */
package unnamed;

public interface ReportBuilder {
    Report buildCrashReport(com.instabug.crash.models.a crash);

    Report buildReport(ReportSource reportSource);
}
