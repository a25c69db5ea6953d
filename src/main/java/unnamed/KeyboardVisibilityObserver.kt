package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

/**
 * Tells registered listeners when the soft keyboard shows or hides: the activity's content is
 * taken as covered by a keyboard while its visible frame is shorter than the root view by more
 * than a quarter of the root's height (the window resizes for it, see [configureSoftInput]).
 */
object KeyboardVisibilityObserver {

    interface Listener {
        fun onKeyboardVisibilityChanged(visible: Boolean)
    }

    private val registrations = HashMap<Listener, Pair<View, ViewTreeObserver.OnGlobalLayoutListener>>()

    fun register(activity: Activity, listener: Listener) {
        unregister(listener)
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        var shown: Boolean? = null
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val frame = Rect()
            root.getWindowVisibleDisplayFrame(frame)
            val height = root.rootView.height
            val visible = height > 0 && height - frame.height() > height / 4
            if (visible != shown) {
                shown = visible
                listener.onKeyboardVisibilityChanged(visible)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        registrations[listener] = root to layoutListener
    }

    fun unregister(listener: Listener) {
        registrations.remove(listener)?.let { (root, layoutListener) ->
            root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        }
    }
}

/** The window resizes for the soft keyboard, so what the keyboard would cover stays in view. */
fun Activity.configureSoftInput() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
