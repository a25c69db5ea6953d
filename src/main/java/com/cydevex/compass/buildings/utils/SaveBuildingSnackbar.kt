package com.cydevex.compass.buildings.utils

import android.view.View
import com.google.android.material.snackbar.Snackbar

/** The snackbar telling how saving [name] went: message is the string resource of the outcome. */
fun saveBuildingSnackbar(view: View, name: String, message: Int): Snackbar {
    val text = view.context.getString(message)
    return Snackbar.make(view, if (name.isEmpty()) text else "$name: $text", Snackbar.LENGTH_LONG)
}
