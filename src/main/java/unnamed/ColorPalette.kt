package unnamed

import android.graphics.Color

/**
 * Colour values of the app's palette for views that are styled in code.
 */
object ColorPalette {
    @JvmField
    val EditTextHint: Int = Color.parseColor("#999999")

    @JvmField
    val ListItemHighlight: Int = Color.parseColor("#F0F5FF")

    /** Background of cards (collection and building cards). */
    @JvmField
    val cardColor: Int = Color.WHITE

    /** Secondary text and overlays on cards. */
    @JvmField
    val secondaryColor: Int = Color.parseColor("#666666")

    /** Tertiary (least prominent) text. */
    @JvmField
    val tertiaryColor: Int = Color.parseColor("#999999")

    @JvmStatic
    /** The background of screens and of the bars on them. */
    fun surfaceBackground(): Int = Color.WHITE

    fun primary(): Int = Color.parseColor("#0064E5")

    @JvmStatic
    fun divider(): Int = Color.parseColor("#E0E0E0")

    /** Icons drawn in code (e.g. a sheet's close icon). */
    @JvmStatic
    fun iconColor(): Int = Color.parseColor("#333333")

    @JvmStatic
    fun valueText(): Int = Color.parseColor("#666666")

    @JvmStatic
    fun disabledColor(): Int = Color.parseColor("#E6E6E6")

    @JvmStatic
    fun disabledTextColor(): Int = Color.parseColor("#999999")

    /** A dimmed action (a Done that can't be pressed yet). */
    @JvmStatic
    fun getTealGreen(): Int = Color.parseColor("#80A6BFBA")

    /** An action that can be pressed. */
    @JvmStatic
    fun getSeafoamGreen(): Int = Color.parseColor("#00A58A")
}
