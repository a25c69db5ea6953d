/*
 * Holds timestamps, drops any a year or more old, and passes the rest to the evaluator to decide
 * eligibility.
 */
package com.cydevex.compass.rating.data

import java.util.Calendar
import unnamed.RatingEvaluator

class RatingPromptData(
    var dates: MutableList<Long>,
    private val evaluator: RatingEvaluator
) {
    fun addDate(time: Long) {
        dates.add(time)
        trimOldDates()
    }

    fun isEligible(): Boolean {
        // Trims first so the evaluator never sees timestamps older than one year before now.
        trimOldDates()
        return evaluator.evaluate(dates)
    }

    fun trimOldDates() {
        val cutoff = Calendar.getInstance().apply {
            add(Calendar.YEAR, -1)
        }.timeInMillis
        dates.removeAll { it <= cutoff }
    }
}
