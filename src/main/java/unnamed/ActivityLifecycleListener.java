/*
 * Callback contract notified when an Activity starts or stops.
 */
package unnamed;

import android.app.Activity;

public interface ActivityLifecycleListener {
	void onActivityStopped(Activity activity);
	void onActivityStarted(Activity activity);
}
