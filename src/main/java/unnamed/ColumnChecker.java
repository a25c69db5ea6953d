package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.Arrays;

import kotlin.Result;

public final class ColumnChecker {
    public static final ColumnChecker INSTANCE = new ColumnChecker();

    public final boolean columnExists(SQLiteDatabase database, String table, String column) {
        Object b;
        Intrinsics.checkNotNullParameter(database, "<this>");
        Intrinsics.checkNotNullParameter(table, "table");
        Intrinsics.checkNotNullParameter(column, "column");
        try {
            Result.Companion companion = Result.Companion;
            // Quotes in the name are doubled so it stays a single SQL string literal
            String format = String.format("PRAGMA table_info('%s')", Arrays.copyOf(new Object[]{table.replace("'", "''")}, 1));
            Intrinsics.checkNotNullExpressionValue(format, "format(this, *args)");
            Cursor cursor = database.rawQuery(format, null);
            boolean found = false;
            // A null cursor leaves found false without a scan.
            if (cursor != null) {
                boolean matched = true;
                try {
                    // When the cursor has no rows, for example for a table that does not exist,
                    // reading the name below throws and the outer catch wraps it.
                    cursor.moveToFirst();
                    // Matching is exact and case-sensitive. For a table with columns id and title,
                    // asking for title stops on the second row with matched still true; asking for
                    // name walks past the last row and sets matched false.
                    while (!Intrinsics.areEqual(cursor.getString(cursor.getColumnIndexOrThrow("name")), column)) {
                        if (!cursor.moveToNext()) {
                            matched = false;
                            break;
                        }
                    }
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(cursor, th);
                    throw th;
                }
                CloseableKt.closeFinally(cursor, null);
                found = matched;
            }
            b = Result.b(Boolean.valueOf(found));
        } catch (Throwable th) {
            Result.Companion companion2 = Result.Companion;
            b = Result.b(ResultKt.createFailure(th));
        }
        Boolean bool = Boolean.FALSE;
        if (Result.g(b)) {
            b = bool;
        }
        return ((Boolean) b).booleanValue();
    }
}
