/*
 * Migrates the database from version 12 to 13 by filling NULLs in workspec: required_network_type
 * becomes 0 and content_uri_triggers becomes a zero-length blob. Rows that already hold values are
 * left untouched.
 */
package unnamed;

public final class WorkDatabaseMigration12To13 extends Migration {
  public static final WorkDatabaseMigration12To13 INSTANCE = new WorkDatabaseMigration12To13();

  public WorkDatabaseMigration12To13() {
    super(12, 13);
  }

  @Override
  public void migrate(SupportSQLiteDatabase db) {
    Intrinsics.h(db, "");
    db.G("UPDATE workspec SET required_network_type = 0 WHERE required_network_type IS NULL ");
    db.G("UPDATE workspec SET content_uri_triggers = x\'\' WHERE content_uri_triggers is NULL");
  }
}
