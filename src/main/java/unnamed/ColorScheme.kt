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
}
