/*
 * Clears stored report data: caches through ReportCaches, then either table rows or whole database
 * files, with each database step guarded by a non-null value from a.l().
 */
package unnamed;

import android.content.Context;

public final class DatabaseCleaner {

    public final void clearAllTables() {
        // Skips everything when a.l() returns null; otherwise the databases are emptied row by row
        // and left in place.
        if (com.instabug.library.a.l() != null) {
            DatabaseManager.deleteAllRecords();
            RecordsTable.clear();
            ReportsDatabase database = ReportsDatabase.getInstance();
            database.delete("bugs_table", null, null);
            database.delete("fatal_hangs_table", null, null);
            database.delete("terminations_table", null, null);
        }
    }

    public final void clearAll() {
        // Caches are cleared even when the database step is skipped because of a null context.
        clearCaches();
        clearDatabases();
    }

    public final void clearDatabases() {
        Context context = com.instabug.library.a.l();
        if (context != null) {
            DatabaseManager.getInstance().deleteDatabase(context);
            ReportsDatabase.getInstance().deleteDatabase(context);
            com.instabug.library.diagnostics.diagnostics_db.a.b.a().p(context);
        }
    }

    public final void clearCaches() {
        ReportCaches.clearBugReports();
        ReportCaches.clearCrashReports();
        ReportCaches.clearHangReports();
        ReportCaches.clearTerminationReports();
    }
}
