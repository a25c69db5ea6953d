package com.cydevex.uilibrary.extensions

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * Builds (does not show) a dialog listing [options] with [selectedOption] checked; picking one
 * closes the dialog and hands the picked option to [onSelected].
 */
fun Context.singleChoiceDialog(
    title: String,
    options: List<String>,
    selectedOption: String?,
    onSelected: (String) -> Unit
): AlertDialog =
    AlertDialog.Builder(this)
        .setTitle(title)
        .setSingleChoiceItems(options.toTypedArray(), options.indexOf(selectedOption)) { dialog, which ->
            dialog.dismiss()
            onSelected(options[which])
        }
        .create()
