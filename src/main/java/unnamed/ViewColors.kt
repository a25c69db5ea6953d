package unnamed

import android.view.View

/** Spacing applied to views built in code. */
object ViewColors {
    /** The same padding, in pixels, on all four sides. */
    @JvmStatic
    fun applyPadding(view: View, padding: Int) {
        view.setPadding(padding, padding, padding, padding)
    }

    /** Text under the main text (dialog titles and fields). */
    @JvmStatic
    fun getSecondaryText(): Int = ColorPalette.secondaryColor

    /** Hints and help lines. */
    @JvmStatic
    fun getHint(): Int = ColorPalette.EditTextHint
}
