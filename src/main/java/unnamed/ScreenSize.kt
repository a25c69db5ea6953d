package unnamed

import android.app.Activity
import android.graphics.Point
import android.os.Build

/** Width and height of the whole display in pixels, system bars included. */
fun Activity.getRealScreenSize(): Pair<Int, Int> {
    return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val bounds = windowManager.maximumWindowMetrics.bounds
        bounds.width() to bounds.height()
    } else {
        val point = Point()
        @Suppress("DEPRECATION")
        windowManager.defaultDisplay.getRealSize(point)
        point.x to point.y
    }
}

/** Width and height of the activity's window content; null before it is laid out. */
fun Activity.getViewSize(): Pair<Int, Int>? {
    val view = window?.decorView ?: return null
    if (view.width == 0 || view.height == 0) return null
    return view.width to view.height
}
