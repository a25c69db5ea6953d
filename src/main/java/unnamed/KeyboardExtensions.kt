package unnamed

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment

/** Hides the soft keyboard from whichever view of the activity holds the focus. */
fun Activity.hideKeyboard() {
    val view = currentFocus ?: window?.decorView ?: return
    inputMethodManager(this)?.hideSoftInputFromWindow(view.windowToken, 0)
}

/** Focuses [view] and shows the soft keyboard for it. */
fun Activity.showKeyboard(view: View) {
    view.requestFocus()
    inputMethodManager(this)?.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
}

/** Hides the soft keyboard of the window [view] is in. */
fun Fragment.dismissKeyboard(view: View) {
    inputMethodManager(view.context)?.hideSoftInputFromWindow(view.windowToken, 0)
}

private fun inputMethodManager(context: Context): InputMethodManager? =
    context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager

/** Hides the soft keyboard of the window this view is in. */
fun View.hideKeyboard() {
    inputMethodManager(context)?.hideSoftInputFromWindow(windowToken, 0)
}
