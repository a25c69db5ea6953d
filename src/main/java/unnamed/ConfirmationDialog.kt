package unnamed

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * A two-button confirmation: a title, a message and a positive and a negative action. create()
 * builds the dialog; either button closes it after running its action. With cancelable false the
 * dialog can only be closed through a button.
 */
class ConfirmationDialog(
    private val activity: Context,
    private val title: CharSequence,
    private val message: CharSequence,
    private val positiveText: CharSequence,
    private val negativeText: CharSequence,
    private val positiveAction: () -> Unit,
    private val negativeAction: () -> Unit,
    private val cancelable: Boolean = true
) {
    fun create(): AlertDialog = AlertDialog.Builder(activity)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { _, _ -> positiveAction() }
        .setNegativeButton(negativeText) { _, _ -> negativeAction() }
        .setCancelable(cancelable)
        .create()
}
