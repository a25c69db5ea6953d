package unnamed

import android.app.Dialog
import android.content.Context
import android.widget.ProgressBar

/** A modal spinner shown while a request runs: show() puts it up, hide() takes it down. */
class ProgressHelper {
    private var dialog: Dialog? = null

    fun show(context: Context, cancelable: Boolean) {
        hide()
        dialog = Dialog(context).apply {
            setContentView(ProgressBar(context))
            setCancelable(cancelable)
            show()
        }
    }

    fun hide() {
        dialog?.dismiss()
        dialog = null
    }
}
