package unnamed

import android.app.Activity

/**
 * Screens by activity: register notes that an activity's screen opened (an info log naming it, so
 * error reports show the screens leading to them); statusBarHeight is the height of the system's
 * status bar, which screens drawn under it leave free at their top.
 */
object ActivityNames {
    fun register(activity: Activity) {
        ErrorReporterProvider.reporter?.logInfo("screen_opened", attributes = mapOf("activity" to activity.javaClass.simpleName))
    }

    fun statusBarHeight(activity: Activity): Int {
        val id = activity.resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) activity.resources.getDimensionPixelSize(id) else 0
    }
}
