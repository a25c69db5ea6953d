package com.cydevex.corelibrary.models.search

/**
 * The min/max range pickers of the search filters. Each kind offers a list of bounds: the min list
 * starts with the open bound (0, "No Min") and the max list ends with the open bound
 * (Double.MAX_VALUE, "No Max"). Labels and values are read by the same index.
 */
enum class SearchMinMax {
    BUY_PRICE,
    RENT_PRICE,
    BEDROOMS,
    BATHROOM,
    PARKING,
    LAST_STATUS_UPDATE,
    SQUARE_FOOTAGE,
    LOT_SIZE,
    YEAR_BUILT,
    STORIES;

    /** The bounds between the open ends, in ascending order. */
    private val steps: List<Double>
        get() = when (this) {
            BUY_PRICE -> listOf(
                100_000.0, 200_000.0, 300_000.0, 400_000.0, 500_000.0, 600_000.0, 700_000.0,
                800_000.0, 900_000.0, 1_000_000.0, 1_250_000.0, 1_500_000.0, 1_750_000.0,
                2_000_000.0, 2_500_000.0, 3_000_000.0, 4_000_000.0, 5_000_000.0, 7_500_000.0,
                10_000_000.0, 15_000_000.0, 20_000_000.0
            )
            RENT_PRICE -> listOf(
                500.0, 1_000.0, 1_500.0, 2_000.0, 2_500.0, 3_000.0, 3_500.0, 4_000.0, 5_000.0,
                6_000.0, 7_000.0, 8_000.0, 10_000.0, 15_000.0, 20_000.0, 30_000.0
            )
            BEDROOMS, BATHROOM -> listOf(1.0, 2.0, 3.0, 4.0, 5.0, 6.0)
            PARKING -> listOf(1.0, 2.0, 3.0, 4.0, 5.0)
            LAST_STATUS_UPDATE -> listOf(1.0, 3.0, 7.0, 14.0, 30.0, 60.0, 90.0, 180.0, 365.0)
            SQUARE_FOOTAGE -> listOf(
                500.0, 750.0, 1_000.0, 1_250.0, 1_500.0, 1_750.0, 2_000.0, 2_500.0, 3_000.0,
                4_000.0, 5_000.0, 7_500.0, 10_000.0
            )
            LOT_SIZE -> listOf(
                2_000.0, 4_500.0, 6_500.0, 8_000.0, 10_890.0, 21_780.0, 43_560.0, 87_120.0,
                217_800.0, 435_600.0, 871_200.0, 2_178_000.0, 4_356_000.0
            )
            YEAR_BUILT -> listOf(
                1900.0, 1920.0, 1940.0, 1950.0, 1960.0, 1970.0, 1980.0, 1990.0, 2000.0, 2005.0,
                2010.0, 2015.0, 2020.0
            )
            STORIES -> listOf(1.0, 2.0, 3.0, 4.0, 5.0, 10.0, 20.0)
        }

    /**
     * Descending kinds count back in time (days since the last status update), so a larger value
     * is an earlier date.
     */
    val isAscending: Boolean
        get() = this != LAST_STATUS_UPDATE

    val minValues: List<Double>
        get() = listOf(0.0) + steps

    val maxValues: List<Double>
        get() = steps + Double.MAX_VALUE

    val minLabels: List<String>
        get() = listOf("No Min") + steps.map { label(it) }

    val maxLabels: List<String>
        get() = steps.map { label(it) } + "No Max"

    private fun label(value: Double): String = when (this) {
        BUY_PRICE, RENT_PRICE -> "$" + shortAmount(value)
        BEDROOMS, BATHROOM, PARKING -> "${value.toInt()}+"
        LAST_STATUS_UPDATE -> if (value.toInt() == 1) "1 day" else "${value.toInt()} days"
        SQUARE_FOOTAGE -> "%,d sq ft".format(value.toLong())
        // An acre is 43,560 square feet; smaller lots are shown in square feet.
        LOT_SIZE -> if (value >= 43_560.0) {
            "${plain(Math.round(value / 43_560.0 * 100) / 100.0)} acres"
        } else {
            "%,d sq ft".format(value.toLong())
        }
        YEAR_BUILT -> value.toInt().toString()
        STORIES -> value.toInt().toString()
    }

    private fun shortAmount(value: Double): String = when {
        value >= 1_000_000.0 -> plain(value / 1_000_000.0) + "M"
        value >= 1_000.0 -> plain(value / 1_000.0) + "K"
        else -> plain(value)
    }

    /** 1.5 gives "1.5", 2.0 gives "2". */
    private fun plain(value: Double): String = java.math.BigDecimal.valueOf(value).stripTrailingZeros().toPlainString()

    /** Position of the value in minValues; a value not listed gives 0 (the open bound). */
    fun indexOfMinValue(value: Double): Int = minValues.indexOf(value).coerceAtLeast(0)

    /** Position of the value in maxValues; a value not listed gives the last (open) bound. */
    fun indexOfMaxValue(value: Double): Int = maxValues.indexOf(value).let { if (it < 0) maxValues.size - 1 else it }

    /** A null min is the open bound. */
    fun toMinIndex(value: Double?): Int = if (value == null) 0 else indexOfMinValue(value)

    /** A null max is the open bound. */
    fun toMaxIndex(value: Double?): Int = if (value == null) maxValues.size - 1 else indexOfMaxValue(value)
}
