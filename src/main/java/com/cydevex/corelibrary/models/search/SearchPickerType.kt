/*
 * Defines the fixed choices for four search filter pickers. For each picker type, options gives
 * the stored value and filter key of every choice, and labels gives its display text, with the two
 * lists matched by position. indexOfValue goes the other way: it maps a stored filter value back
 * to the position of its option so the picker can show the current selection, and falls back to a
 * default position when nothing matches.
 */
package com.cydevex.corelibrary.models.search

import apiv3.gen.common.utils.RelativeTimeUnit
import com.cydevex.corelibrary.models.search.SearchPickerKey.MAX_DAYS_ON_MARKET
import com.cydevex.corelibrary.models.search.SearchPickerKey.MIN_DAYS_ON_MARKET
import com.cydevex.corelibrary.models.search.SearchPickerKey.OPEN_HOUSE_ANYTIME
import com.cydevex.corelibrary.models.search.SearchPickerKey.OPEN_HOUSE_NONE
import com.cydevex.corelibrary.models.search.SearchPickerKey.OPEN_HOUSE_WEEKEND
import com.cydevex.corelibrary.models.search.SearchPickerKey.REL_CLOSE_DATE

enum class SearchPickerType {
    TIME_ON_COMPASS,
    OPEN_HOUSE,
    MAX_HOA_FEES,
    SOLD_DATE;

    /**
     * Each read of this getter builds a new list. The type of the first element differs by picker:
     * Int day counts, Boolean, Double amounts, or a nested (RelativeTimeUnit, amount) pair. A null
     * first element marks the no-limit choice.
     */
    val options: List<Pair<Any?, SearchPickerKey>>
        get() = when (this) {
            // The same number can appear under both keys. For example, 7 is at index 3 for
            // MAX_DAYS_ON_MARKET and at index 6 for MIN_DAYS_ON_MARKET, so lookups must match the
            // key as well as the number.
            TIME_ON_COMPASS -> listOf(
                null to MAX_DAYS_ON_MARKET,
                1 to MAX_DAYS_ON_MARKET,
                3 to MAX_DAYS_ON_MARKET,
                7 to MAX_DAYS_ON_MARKET,
                14 to MAX_DAYS_ON_MARKET,
                30 to MAX_DAYS_ON_MARKET,
                7 to MIN_DAYS_ON_MARKET,
                14 to MIN_DAYS_ON_MARKET,
                30 to MIN_DAYS_ON_MARKET,
                45 to MIN_DAYS_ON_MARKET,
                60 to MIN_DAYS_ON_MARKET,
                90 to MIN_DAYS_ON_MARKET,
                180 to MIN_DAYS_ON_MARKET
            )
            // All three entries carry true, so only the key tells them apart, and indexOfValue
            // matches on the key alone.
            OPEN_HOUSE -> listOf(
                true to OPEN_HOUSE_NONE,
                true to OPEN_HOUSE_ANYTIME,
                true to OPEN_HOUSE_WEEKEND
            )
            MAX_HOA_FEES -> listOf(
                null to SearchPickerKey.MAX_HOA_FEES,
                0.0 to SearchPickerKey.MAX_HOA_FEES,
                25.0 to SearchPickerKey.MAX_HOA_FEES,
                50.0 to SearchPickerKey.MAX_HOA_FEES,
                75.0 to SearchPickerKey.MAX_HOA_FEES,
                100.0 to SearchPickerKey.MAX_HOA_FEES,
                125.0 to SearchPickerKey.MAX_HOA_FEES,
                150.0 to SearchPickerKey.MAX_HOA_FEES,
                175.0 to SearchPickerKey.MAX_HOA_FEES,
                200.0 to SearchPickerKey.MAX_HOA_FEES,
                250.0 to SearchPickerKey.MAX_HOA_FEES,
                300.0 to SearchPickerKey.MAX_HOA_FEES,
                350.0 to SearchPickerKey.MAX_HOA_FEES,
                400.0 to SearchPickerKey.MAX_HOA_FEES,
                500.0 to SearchPickerKey.MAX_HOA_FEES,
                600.0 to SearchPickerKey.MAX_HOA_FEES,
                700.0 to SearchPickerKey.MAX_HOA_FEES,
                800.0 to SearchPickerKey.MAX_HOA_FEES,
                900.0 to SearchPickerKey.MAX_HOA_FEES,
                1000.0 to SearchPickerKey.MAX_HOA_FEES
            )
            // Infix to groups from the left, so each entry is ((unit to amount) to
            // REL_CLOSE_DATE). The final null entry sits at options.size - 1, which is the
            // fallback index in indexOfValue.
            SOLD_DATE -> listOf(
                RelativeTimeUnit.DAYS to -7 to REL_CLOSE_DATE,
                RelativeTimeUnit.DAYS to -30 to REL_CLOSE_DATE,
                RelativeTimeUnit.DAYS to -90 to REL_CLOSE_DATE,
                RelativeTimeUnit.MONTHS to -6 to REL_CLOSE_DATE,
                RelativeTimeUnit.YEARS to -1 to REL_CLOSE_DATE,
                RelativeTimeUnit.YEARS to -2 to REL_CLOSE_DATE,
                RelativeTimeUnit.YEARS to -3 to REL_CLOSE_DATE,
                null to REL_CLOSE_DATE
            )
        }

    /**
     * Must keep the same length and order as options for the same type, because one index from
     * indexOfValue selects both. For example, MAX_HOA_FEES index 2 is 25.0 and "$25/month".
     */
    val labels: List<String> get() = when (this) {
        TIME_ON_COMPASS -> listOf(
            "No max",
            "New Listings",
            "Less than 3 days",
            "Less than 7 days",
            "Less than 14 days",
            "Less than 30 days",
            "More than 7 days",
            "More than 14 days",
            "More than 30 days",
            "More than 45 days",
            "More than 60 days",
            "More than 90 days",
            "More than 180 days"
        )
        OPEN_HOUSE -> listOf(
            "None",
            "Any Time",
            "This Weekend"
        )
        MAX_HOA_FEES -> listOf(
            "No max",
            "No HOA Fee",
            "$25/month",
            "$50/month",
            "$75/month",
            "$100/month",
            "$125/month",
            "$150/month",
            "$175/month",
            "$200/month",
            "$250/month",
            "$300/month",
            "$350/month",
            "$400/month",
            "$500/month",
            "$600/month",
            "$700/month",
            "$800/month",
            "$900/month",
            "$1000/month"
        )
        SOLD_DATE -> listOf(
            "Last 7 Days",
            "Last 30 Days",
            "Last 90 Days",
            "Last 6 Months",
            "Last 1 Year",
            "Last 2 Years",
            "Last 3 Years",
            "Anytime"
        )
    }

    /**
     * Returns -1 only for a null value. Every other input yields a valid index into options,
     * because each branch either coerces -1 to 0 or falls back to the last index.
     */
    fun indexOfValue(value: Any?): Int {

        // No value gives -1; otherwise the index of the selected option, falling back to a default option
        if (value == null) return -1

        return when (this) {
            TIME_ON_COMPASS -> {

                val pair = value.toPairOf<Int, SearchPickerKey>()
                if (pair?.first == null)
                    return 0

                // Unmatched values fall back to the first option
                when (pair.second) {
                    // For example, (7, MIN_DAYS_ON_MARKET) gives 6 and (7, MAX_DAYS_ON_MARKET)
                    // gives 3. A count that is not in the list gives -1, which coerceAtLeast turns
                    // into 0.
                    MIN_DAYS_ON_MARKET ->
                        options.indexOfFirst { (it.first as? Int) == pair.first && it.second == MIN_DAYS_ON_MARKET }

                    MAX_DAYS_ON_MARKET ->
                        options.indexOfFirst { (it.first as? Int) == pair.first && it.second == MAX_DAYS_ON_MARKET }

                    else -> 0
                }.coerceAtLeast(0)
            }
            OPEN_HOUSE -> {

                // The Boolean half only has to be non-null, since true and false both select by
                // key alone. For example, OPEN_HOUSE_WEEKEND gives 2.
                val pair = value.toPairOf<Boolean, SearchPickerKey>()
                if (pair?.first == null)
                    return 0

                when (pair.second) {
                    OPEN_HOUSE_ANYTIME ->
                        options.indexOfFirst { it.second == OPEN_HOUSE_ANYTIME }
                    OPEN_HOUSE_WEEKEND ->
                        options.indexOfFirst { it.second == OPEN_HOUSE_WEEKEND }
                    else ->
                        options.indexOfFirst { it.second == OPEN_HOUSE_NONE}
                }.coerceAtLeast(0)
            }
            MAX_HOA_FEES -> {

                val pair = value.toPairOf<Double, SearchPickerKey>()
                if (pair?.first == null)
                    return 0

                // Compares the amounts as Double, so 25.0 gives 2. An amount that is not listed,
                // such as 60.0, gives -1 and then 0, the "No max" option.
                options.indexOfFirst { (it.first as? Double) == pair.first && it.second == SearchPickerKey.MAX_HOA_FEES }
                    .coerceAtLeast(0)
            }
            SOLD_DATE -> {

                // Only relative date filters are matched; anything else maps to the last option
                val pair = value.toPairOf<Pair<*, *>, SearchPickerKey>()
                val relativeTime = pair?.first
                if (relativeTime != null) {

                    // The null "Anytime" entry is skipped by the null check. The unit is compared
                    // by reference identity, and amounts are compared after toInt, so an Int and a
                    // Long holding the same number match. For example, (MONTHS, -6) gives 3.
                    val index = options.indexOfFirst {
                        val optionRelTime = it.toPairOfNullable<Pair<*, *>, SearchPickerKey>()?.first
                        optionRelTime != null && optionRelTime.first === relativeTime.first &&
                            (optionRelTime.second as Number).toInt() == (relativeTime.second as Number).toInt()
                    }

                    // A relative time with no listed match, such as (DAYS, -14), lands on the last
                    // option, the same result as a missing relative time.
                    return if (index != -1) {
                        index
                    } else {
                        options.size - 1
                    }
                }

                options.size - 1
            }
        }
    }
}
