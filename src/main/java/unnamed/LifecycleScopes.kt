package unnamed

import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/** Dialog helpers for fragments. */
object LifecycleScopes {

    /**
     * Shows an alert over [fragment] with [message], the [title] and a [positiveText] button (and a
     * [negativeText] one when given); each closes the alert, then runs its action.
     */
    fun showConfirmationDialog(
        fragment: Fragment,
        message: String,
        @StringRes title: Int,
        @StringRes positiveText: Int,
        @StringRes negativeText: Int?,
        positiveAction: (() -> Any?)?,
        negativeAction: (() -> Any?)? = null
    ): AlertDialog {
        val builder = AlertDialog.Builder(fragment.requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positiveText) { dialog, _ ->
                dialog.dismiss()
                positiveAction?.invoke()
            }
        negativeText?.let {
            builder.setNegativeButton(it) { dialog, _ ->
                dialog.dismiss()
                negativeAction?.invoke()
            }
        }
        return builder.show()
    }
}
