package unnamed

/** Plain helpers for the optional counts and numbers the back-end sends. */
object NumberUtils {

    /** A missing count counts as 0. */
    @JvmStatic
    fun orZero(value: Int?): Int = value ?: 0

    /** Any number as a whole Int (fractions dropped); a missing one is 0. */
    @JvmStatic
    fun toInt(value: Number?): Int = value?.toInt() ?: 0
}
