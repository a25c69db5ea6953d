package unnamed

import android.view.View

/** Spacing applied to views built in code. */
object ViewColors {
    /** The same padding, in pixels, on all four sides. */
    @JvmStatic
    fun applyPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }
}
