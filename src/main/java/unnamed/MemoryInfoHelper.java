/*
 * Returns the system's currently available memory in bytes, read by ActivityManager.getMemoryInfo
 * into a fresh MemoryInfo.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

public abstract class MemoryInfoHelper {
    public static long getAvailableMemory(Context context) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        ActivityManager.MemoryInfo memInfo = new ActivityManager.MemoryInfo();

        activityManager.getMemoryInfo(memInfo);
        return memInfo.availMem;
    }
}
