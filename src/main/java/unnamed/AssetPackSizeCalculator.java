/*
 * Sums the byte sizes of every file under the app's files/assetpacks directory by walking it
 * recursively.
 */
package unnamed;

import android.content.Context;

import java.io.File;

public final class AssetPackSizeCalculator {
    public final Context context;

    public AssetPackSizeCalculator(Context context) {
        this.context = context;
    }

    public final long getAssetPacksSize() {
        return getDirectorySize(new File(this.context.getFilesDir(), "assetpacks"));
    }

    /**
     * A plain file returns its own length and a directory returns the sum over its children, so
     * empty directories count as zero. A missing path is not a directory, and File.length gives 0
     * for it.
     */
    public static long getDirectorySize(File file) {
        long length = 0;
        if (!file.isDirectory()) {
            return file.length();
        }
        File[] listFiles = file.listFiles();
        if (listFiles != null) {
            for (File file2 : listFiles) {
                length += getDirectorySize(file2);
            }
        }
        return length;
    }
}
