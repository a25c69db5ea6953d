package unnamed

import android.graphics.Color

/**
 * The app's text and accent colours for views built in code.
 */
object ColorScheme {
    @JvmStatic
    fun primary(): Int = Color.parseColor("#0064E5")

    @JvmStatic
    fun primaryText(): Int = Color.parseColor("#1A1A1A")

    /** The underline of a form field that has the focus. */
    @JvmStatic
    fun focusedColor(): Int = primary()

    /** The underline of a form field without the focus. */
    @JvmStatic
    fun unfocusedColor(): Int = Color.parseColor("#E0E0E0")

    /** Thin lines between the parts of a screen. */
    @JvmStatic
    val lineGraySecondary: Int = Color.parseColor("#EEEEEE")
}
