package unnamed

import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat

/** Puts the theme's ripple (selectableItemBackground) on a view as its foreground. */
object RippleHelper {
    fun applyRipple(view: View) {
        val value = TypedValue()
        view.context.theme.resolveAttribute(android.R.attr.selectableItemBackground, value, true)
        if (value.resourceId != 0) {
            view.foreground = ContextCompat.getDrawable(view.context, value.resourceId)
        }
    }
}
