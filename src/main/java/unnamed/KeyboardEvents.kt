package unnamed

import android.app.Activity
import android.graphics.Rect
import android.view.View
import android.view.ViewTreeObserver
import android.view.WindowManager

/**
 * Tells listeners when the soft keyboard of an activity opens or closes, judged from the part of
 * the window left visible: the keyboard counts as open while it covers more than 15 % of the
 * content's height.
 */
object KeyboardEvents {

    /** Called with true when the keyboard opens and false when it closes. */
    fun interface Listener {
        fun onVisibilityChanged(isOpen: Boolean)
    }

    private class Registration(val root: View, val layoutListener: ViewTreeObserver.OnGlobalLayoutListener)

    private val registrations = mutableMapOf<Listener, Registration>()

    fun register(activity: Activity, listener: Listener) {
        unregister(listener)
        val root = activity.findViewById<View>(android.R.id.content) ?: return
        var open = isOpen(root)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener {
            val nowOpen = isOpen(root)
            if (nowOpen != open) {
                open = nowOpen
                listener.onVisibilityChanged(nowOpen)
            }
        }
        root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        registrations[listener] = Registration(root, layoutListener)
    }

    fun unregister(listener: Listener) {
        registrations.remove(listener)?.let { it.root.viewTreeObserver.removeOnGlobalLayoutListener(it.layoutListener) }
    }

    private fun isOpen(root: View): Boolean {
        val visible = Rect()
        root.getWindowVisibleDisplayFrame(visible)
        val height = root.rootView.height
        return height > 0 && height - visible.bottom > height * 0.15
    }
}

/** The window resizes for the soft keyboard, so what the keyboard would cover stays in view. */
fun Activity.configureSoftInput() {
    window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
}
