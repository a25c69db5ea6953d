package unnamed

import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment

/**
 * Shows a confirmation dialog over the fragment: [message] under the title [titleResId], and two
 * buttons that close it and then run their function, when given.
 */
fun Fragment.dialog(
    message: String,
    titleResId: Int,
    positiveButtonText: Int,
    negativeButtonText: Int,
    positiveFunction: (() -> Unit)?,
    negativeFunction: (() -> Unit)?
): AlertDialog =
    AlertDialog.Builder(requireContext())
        .setTitle(titleResId)
        .setMessage(message)
        .setPositiveButton(positiveButtonText) { _, _ -> positiveFunction?.invoke() }
        .setNegativeButton(negativeButtonText) { _, _ -> negativeFunction?.invoke() }
        .show()
