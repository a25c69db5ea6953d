/*
 * Decides whether the app is in the background by scanning the activity manager's running process
 * list for an entry that is foreground and whose process name equals the app's package name. A
 * single shared instance is created when the class loads, and the context is fetched from a static
 * call each time it is needed. A missing context, a missing activity manager, or a null or empty
 * process list are all treated as background.
 */
package unnamed;

import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class AppBackgroundDetector implements BackgroundDetector {
    public static final AppBackgroundDetector INSTANCE;

    static {
        AppBackgroundDetector appBackgroundDetector = new AppBackgroundDetector();
        INSTANCE = appBackgroundDetector;
    }

    @Override
    public boolean isAppInBackground() {
        List<ActivityManager.RunningAppProcessInfo> list;
        Context context = getContext();
        if (context == null) {
            return true;
        }
        Object systemService = context.getSystemService("activity");
        Object obj = null;
        ActivityManager activityManager = (ActivityManager) systemService;
        if (activityManager == null) {
            list = null;
        } else {
            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses = activityManager.getRunningAppProcesses();
            // An empty list is folded into null so that both lead to the same "in background"
            // answer below.
            if (runningAppProcesses == null || runningAppProcesses.isEmpty()) {
                runningAppProcesses = null;
            }
            list = runningAppProcesses;
        }
        if (list == null) {
            return true;
        }
        Iterator<ActivityManager.RunningAppProcessInfo> it = list.iterator();
        while (true) {
            if (it.hasNext()) {
                ActivityManager.RunningAppProcessInfo next = it.next();
                ActivityManager.RunningAppProcessInfo runningAppProcessInfo = next;
                AppBackgroundDetector appBackgroundDetector = INSTANCE;
                Intrinsics.checkNotNullExpressionValue(runningAppProcessInfo, "appProcess");
                Context context2 = appBackgroundDetector.getContext();
                Intrinsics.checkNotNull(context2);
                // The search stops at the first matching process, and obj keeps that entry.
                if (appBackgroundDetector.isForegroundProcess(runningAppProcessInfo, context2)) {
                    obj = next;
                    break;
                }
            } else {
                break;
            }
        }
        // obj stays null when no process matched, so true means no foreground process for this
        // package was found.
        return ((ActivityManager.RunningAppProcessInfo) obj) == null;
    }

    public final boolean isForegroundProcess(ActivityManager.RunningAppProcessInfo runningAppProcessInfo, Context context) {
        // Importance 100 is RunningAppProcessInfo.IMPORTANCE_FOREGROUND. For example, a process
        // named after the package but at importance 200 (visible) does not count.
        return runningAppProcessInfo.importance == 100 && Intrinsics.areEqual(runningAppProcessInfo.processName, context.getPackageName());
    }

    public final Context getContext() {
        return com.instabug.library.a.l();
    }
}
