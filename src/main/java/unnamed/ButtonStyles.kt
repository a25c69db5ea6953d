/*
 * Maps each CompassButtonStyle to its colours and text size; the background colour is the tint
 * colour.
 */
package unnamed

import android.graphics.Color
import com.cydevex.uilibrary.views.CompassButtonStyle

/**
 * Colours and text size of each CompassButton style.
 */
object ButtonStyles {
    private val black = Color.parseColor("#000000")
    private val blue = Color.parseColor("#0064E5")

    /**
     * With no else branch, a new CompassButtonStyle fails to compile here until it is given a
     * tint.
     */
    fun tintColor(style: CompassButtonStyle): Int = when (style) {
        CompassButtonStyle.PRIMARY, CompassButtonStyle.PRIMARY_SMALL -> black
        CompassButtonStyle.SECONDARY, CompassButtonStyle.SECONDARY_SMALL, CompassButtonStyle.COLOR_SECONDARY -> Color.WHITE
        CompassButtonStyle.GRAY -> Color.parseColor("#E6E6E6")
        CompassButtonStyle.RED -> Color.parseColor("#D0021B")
        CompassButtonStyle.FACEBOOK -> Color.parseColor("#1877F2")
        CompassButtonStyle.COLOR_PRIMARY, CompassButtonStyle.INTERACTIVE -> blue
    }

    /**
     * Any style not named here gets white, for example PRIMARY or RED.
     */
    fun textColor(style: CompassButtonStyle): Int = when (style) {
        CompassButtonStyle.SECONDARY, CompassButtonStyle.SECONDARY_SMALL, CompassButtonStyle.GRAY -> black
        CompassButtonStyle.COLOR_SECONDARY -> blue
        else -> Color.WHITE
    }

    fun backgroundColor(style: CompassButtonStyle): Int = tintColor(style)

    /**
     * The two small styles get 14, and every other style gets 16.
     */
    fun textSize(style: CompassButtonStyle): Float = when (style) {
        CompassButtonStyle.PRIMARY_SMALL, CompassButtonStyle.SECONDARY_SMALL -> 14f
        else -> 16f
    }
}
