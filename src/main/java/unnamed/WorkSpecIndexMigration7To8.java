/*
 * Database migration from schema version 7 to 8 that adds an index on the WorkSpec
 * period_start_time column.
 */
package unnamed;

public final class WorkSpecIndexMigration7To8 extends DatabaseMigration {

    public static final WorkSpecIndexMigration7To8 INSTANCE = new WorkSpecIndexMigration7To8();

    public WorkSpecIndexMigration7To8() {
        super(7, 8);
    }

    @Override
    public void migrate(SqlDatabase db) {
        NullChecks.checkParameter(db, "db");
        // IF NOT EXISTS means a repeated run leaves an existing index in place instead of failing.
        db.execSql("\n    CREATE INDEX IF NOT EXISTS `index_WorkSpec_period_start_time` ON `workspec`(`period_start_time`)\n    ");
    }
}
