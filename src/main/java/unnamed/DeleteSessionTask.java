/*
 * Reassigns a session's uuid. Every row of session_table whose uuid equals selectionUuid is
 * updated to the new uuid in one transaction, and the database is closed afterwards.
 */
package unnamed;

import android.content.ContentValues;

public class DeleteSessionTask implements CompletableAction {
    public final String uuid;
    public final String selectionUuid;

    public DeleteSessionTask(SessionStore sessionStore, String newUuid, String uuidTobeDeleted) {
        this.uuid = newUuid;
        this.selectionUuid = uuidTobeDeleted;
    }

    @Override
    public void execute(CompletionCallback onComplete) {
        WritableDatabase database = DatabaseManager.getInstance().getWritableDatabase();
        ContentValues contentValues = new ContentValues();
        contentValues.put("uuid", this.uuid);
        String[] whereArgs = {this.selectionUuid};
        try {
            database.beginTransaction();
            database.update("session_table", contentValues, "uuid = ? ", whereArgs);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
            database.close();
        }
        // Reached only if the update did not throw; on failure the finally block still ends the
        // transaction and closes the database.
        onComplete.onComplete();
    }
}
