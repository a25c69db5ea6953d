/*
 * Returns the app's no-backup files directory, which Android leaves out of automatic backups.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class NoBackupStorage {

    public static final NoBackupStorage INSTANCE = new NoBackupStorage();

    public static final File getNoBackupDir(Context context) {
        File noBackupFilesDir = context.getNoBackupFilesDir();
        return noBackupFilesDir;
    }
}
