package unnamed

import android.view.View
import com.google.android.material.snackbar.Snackbar

/**
 * Shows a short snack bar with one action on this view; [referenceClassName] names the class that
 * asked for it, for the log.
 */
fun View.showSnackbar(message: String, actionText: String, action: () -> Unit, referenceClassName: String) {
    android.util.Log.d(referenceClassName, message)
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).setAction(actionText) { action() }.show()
}

/** Shows a short snack bar with [message] over this activity's content. */
fun android.app.Activity.showSnackbar(message: String) {
    Snackbar.make(findViewById(android.R.id.content), message, Snackbar.LENGTH_SHORT).show()
}
