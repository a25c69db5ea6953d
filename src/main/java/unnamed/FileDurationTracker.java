/*
 * Reports milliseconds since the timestamp read for the file, or the superclass value when that
 * read returns -1.
 */
package unnamed;

import com.instabug.library.util.TimeUtils;

import java.io.File;

public class FileDurationTracker extends FileTimeTracker {
    public FileDurationTracker(File file) {
        super(file);
    }

    @Override
    public long getElapsedMillis() {
        long timestamp = FileTimestamps.readTimestamp(getFile());
        return timestamp == -1 ? super.getElapsedMillis() : TimeUtils.currentTimeMillis() - timestamp;
    }
}
