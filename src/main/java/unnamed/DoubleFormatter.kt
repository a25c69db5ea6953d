package unnamed

/**
 * Shows a number without a trailing ".0" when it is whole: 2.0 gives "2", 1.5 gives "1.5".
 */
object DoubleFormatter {
    @JvmStatic
    fun format(value: Double): String =
        if (value % 1.0 == 0.0 && !value.isInfinite()) value.toLong().toString() else value.toString()
}
