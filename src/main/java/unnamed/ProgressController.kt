package unnamed

import android.app.Activity
import android.app.AlertDialog
import android.widget.ProgressBar

/** A spinner over the screen while work runs: show it, then hide it when the work ends. */
class ProgressController {
    private var dialog: AlertDialog? = null

    fun show(activity: Activity, cancelable: Boolean) {
        if (dialog?.isShowing == true || activity.isFinishing) return
        dialog = AlertDialog.Builder(activity)
            .setView(ProgressBar(activity))
            .setCancelable(cancelable)
            .create()
            .also { it.show() }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
