package unnamed

import android.app.Activity
import android.content.Context
import android.view.inputmethod.InputMethodManager

/** What screens do as they come and go. */
object ActivityHelper {
    /** A screen that pauses takes its keyboard with it. */
    fun onActivityPaused(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }
}
