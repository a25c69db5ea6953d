package unnamed

import android.os.SystemClock
import android.view.View

/**
 * Sets a click listener that lets one click through and ignores further clicks on this view for
 * [intervalMillis] after it, so a double tap does not open a screen twice.
 */
fun View.setOnDebouncedClickListener(intervalMillis: Long = 500L, onClick: (View) -> Unit) {
    var lastClick: Long? = null
    setOnClickListener { view ->
        val now = SystemClock.elapsedRealtime()
        val last = lastClick
        if (last != null && now - last < intervalMillis) return@setOnClickListener
        lastClick = now
        onClick(view)
    }
}
