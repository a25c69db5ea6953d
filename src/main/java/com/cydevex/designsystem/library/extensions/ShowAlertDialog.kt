package com.cydevex.designsystem.library.extensions

import android.content.Context
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog

/**
 * Builds (does not show) an alert with [message], the [title] and one button, [positiveText];
 * the button closes the alert and then runs [positiveAction].
 */
fun Context.showAlertDialog(
    message: String,
    @StringRes title: Int,
    @StringRes positiveText: Int,
    positiveAction: (() -> Unit)? = null
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setMessage(message)
        .setPositiveButton(positiveText) { dialog, _ ->
            dialog.dismiss()
            positiveAction?.invoke()
        }
        .create()

/**
 * Builds (does not show) an alert with [message], the [title], a [positiveText] button that closes
 * the alert and runs [positiveAction], and a [negativeText] button that only closes it.
 */
fun Context.showAlertDialog(
    message: String,
    @StringRes title: Int,
    @StringRes positiveText: Int,
    @StringRes negativeText: Int,
    positiveAction: () -> Unit
): AlertDialog = showAlertDialog(message, title, positiveText, positiveAction).apply {
    setButton(AlertDialog.BUTTON_NEGATIVE, getString(negativeText)) { dialog, _ -> dialog.dismiss() }
}
