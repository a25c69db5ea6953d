package unnamed

import android.app.Activity
import android.graphics.Color
import android.view.View

/** Window set-up of the screens whose header draws behind the status bar. */
object ActivityNames {
    /** Lays the activity's content out behind a transparent status bar. */
    @Suppress("DEPRECATION")
    fun register(activity: Activity) {
        activity.window.statusBarColor = Color.TRANSPARENT
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
    }

    /** The name an activity goes by on screen: its class's simple name. */
    fun nameOf(activity: Activity): String = activity.javaClass.simpleName

    /** A screen that goes to the background takes its keyboard down with it. */
    fun onActivityPaused(activity: Activity) {
        activity.hideKeyboard()
    }
}

/** The status bar's height in pixels (0 when the system gives none). */
val Activity.statusBarHeight: Int
    get() {
        val id = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (id > 0) resources.getDimensionPixelSize(id) else 0
    }

/** Opens the public profile at [url] in the browser (the profile screen's web fallback). */
fun Activity.redirectProfileToWeb(url: String) {
    try {
        startActivity(android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(url)))
    } catch (e: android.content.ActivityNotFoundException) {
        // no browser: the screen just closes
    }
}
