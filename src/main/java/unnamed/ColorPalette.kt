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

    /** Text over a photo (the page number on a listing card's gallery). */
    @JvmStatic
    fun overlayText(): Int = Color.WHITE

    /** The dark, see-through back of text over a photo. */
    @JvmStatic
    fun overlayBackground(): Int = Color.parseColor("#99000000")

    /** Behind a listing's photos, and in their place when it has none. */
    @JvmStatic
    fun placeholderBackground(): Int = Color.parseColor("#F2F2F2")

    /** Main text (a listing card's address). */
    @JvmStatic
    fun primaryText(): Int = Color.parseColor("#212121")

    /** Listing status labels: rental incentives, pending and sold listings and their text. */
    @JvmStatic
    fun incentiveColor(): Int = Color.parseColor("#00A58A")

    @JvmStatic
    fun pendingColor(): Int = Color.parseColor("#F5A623")

    @JvmStatic
    fun pendingTextColor(): Int = Color.BLACK

    @JvmStatic
    fun soldColor(): Int = Color.parseColor("#D0021B")

    @JvmStatic
    fun soldTextColor(): Int = Color.WHITE

    /** Open house labels: in person, a livestream ahead, a livestream on now. */
    @JvmStatic
    fun openHouseColor(): Int = Color.parseColor("#0064E5")

    @JvmStatic
    fun livestreamColor(): Int = Color.parseColor("#6B3FA0")

    @JvmStatic
    fun livestreamInProgressColor(): Int = Color.parseColor("#E02020")

    /** Listings off the market, and exclusives whose term ran out. */
    @JvmStatic
    fun offMarketColor(): Int = Color.parseColor("#4A4A4A")

    @JvmStatic
    fun expiredColor(): Int = Color.parseColor("#9B9B9B")
}
