package unnamed

import android.view.View
import android.widget.TextView

/** Colours set on views built in code (the listing status labels). */
fun View.applyBackgroundColor(color: Int) {
    setBackgroundColor(color)
}

fun TextView.applyTextColor(color: Int) {
    setTextColor(color)
}
