package com.cydevex.compass.activities

import android.os.Bundle
import com.cydevex.designsystem.library.enums.SnackBarType
import com.google.android.material.snackbar.Snackbar
import kotlinx.coroutines.CoroutineScope

/** What the main (tab) activity offers the fragments it hosts. */
interface MainActivityListener {
    /** Shows the home tab. */
    fun showHome()

    /** Closes the activity. */
    fun onFinish()

    /** Back pressed at the root of a tab. */
    fun onRootBackPressed()

    /** Goes back one step in the activity. */
    fun navigateBack()

    /** Opens the activity with the extras and delivers its result under requestCode. */
    fun launchForResult(activityClass: Class<*>, extras: Bundle, requestCode: Int)

    /**
     * Shows a snack bar of the type, while the scope lives; [action] runs when its [actionText] is
     * pressed. [duration] is Snackbar's.
     */
    fun showSnackBar(
        message: String,
        actionText: String? = null,
        action: ((Any) -> Unit)? = null,
        duration: Int = Snackbar.LENGTH_LONG,
        type: SnackBarType,
        scope: CoroutineScope
    )
}
