/*
 * Reports whether an activity is a CompatibleActivity, using an instanceof check.
 */
package unnamed;

import android.app.Activity;

public abstract class ActivityUtils
{
    public static boolean isCompatibleActivity(final Activity activity) {
        return activity instanceof CompatibleActivity;
    }
}
