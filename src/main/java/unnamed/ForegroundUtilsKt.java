/*
 * Decides whether the app is in the background by scanning ActivityManager's running processes for
 * one whose name equals the package name and whose importance is 100, the foreground level. If the
 * service is missing, or the process list is null or empty, the app counts as being in the
 * background.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import android.app.ActivityManager;
import android.content.Context;

import java.util.Iterator;
import java.util.List;

public abstract class ForegroundUtilsKt {

	/**
	 * Returns true unless a process of this package is running with foreground importance.
	 */
	public static final boolean isAppInBackground(final Context context) {
		Intrinsics.checkNotNullParameter(context, "<this>");
		Object service = context.getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager activityManager = service instanceof ActivityManager ? (ActivityManager) service : null;
		String packageName = context.getPackageName();
		if (activityManager != null) {
			List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
				activityManager.getRunningAppProcesses();
			if (runningAppProcesses != null) {
				if (runningAppProcesses.isEmpty()) {
					// An empty list is turned into null so that it falls through to the final
					// return true.
					runningAppProcesses = null;
				}

				if (runningAppProcesses != null) {
					Iterator<ActivityManager.RunningAppProcessInfo> iterator = runningAppProcesses.iterator();
					Object foregroundProcess = null;

					while (iterator.hasNext()) {
						Object element = iterator.next();
						ActivityManager.RunningAppProcessInfo processInfo = (ActivityManager.RunningAppProcessInfo) element;
						// The name must match exactly, so a process named with a suffix after the
						// package name is not counted.
						if (processInfo.importance == 100 && Intrinsics.areEqual(processInfo.processName, packageName)) {
							foregroundProcess = element;
							break;
						}
					}

					if (foregroundProcess == null) {
						return true;
					}
					return false;
				}
			}
		}

		// Reached when the service is not an ActivityManager or no process list is available.
		return true;
	}
}
