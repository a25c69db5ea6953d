package com.cydevex.uilibrary.utils

import android.app.Activity

/**
 * Sizes of the screen an activity is shown on.
 */
object DisplayUtils {
    /** The height of the activity's display in pixels. */
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int = activity.resources.displayMetrics.heightPixels
}
