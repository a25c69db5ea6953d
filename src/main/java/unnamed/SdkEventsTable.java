package unnamed;

import android.provider.BaseColumns;

import kotlin.Pair;

import org.jetbrains.annotations.NotNull;

public final class SdkEventsTable implements BaseColumns {
    public static final SdkEventsTable INSTANCE = new SdkEventsTable();

    @NotNull
    public static final Pair PRIMARY_KEY_COLUMN = new Pair<>("key", Boolean.TRUE);

    @NotNull
    public static final Pair COUNT_COLUMN = new Pair<>("count", Boolean.TRUE);

    /**
     * Column names come from each pair's getFirst(), so renaming a pair changes the schema. IF NOT EXISTS
     * lets this run again without error, and the TEXT PRIMARY KEY allows one row per key.
     */
    @NotNull
    public static final String CREATE_TABLE_SQL = "CREATE TABLE IF NOT EXISTS sdk_events ( " + PRIMARY_KEY_COLUMN.getFirst() + " TEXT PRIMARY KEY , " + COUNT_COLUMN.getFirst() + " INTEGER ) ";

    @NotNull
    public final Pair getCountColumn() {
        return COUNT_COLUMN;
    }

    @NotNull
    public final Pair getPrimaryKeyColumn() {
        return PRIMARY_KEY_COLUMN;
    }

    @NotNull
    public final String getCreateTableSql() {
        return CREATE_TABLE_SQL;
    }
}
