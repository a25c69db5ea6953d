/*
 * Counts app opens per calendar day, keyed by the date as a yyyyMMdd integer, and trims days
 * outside a rolling window after each open, so totalOpens covers only the window as of the last
 * trim.
 */
package com.cydevex.compass.rating.data

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class AppOpenData(
    var dayCounts: MutableMap<Int, Int>,
    private val retentionDays: Int
) {
    private val dayFormat = SimpleDateFormat("yyyyMMdd", Locale.US)

    fun recordOpen(time: Long) {
        val dayKey = toDayKey(time)
        dayCounts[dayKey] = (dayCounts[dayKey] ?: 0) + 1
        trimOldDays()
    }

    /**
     * Does not trim by itself, so days that aged out since the last trim are still counted.
     */
    fun totalOpens(): Int = dayCounts.values.sum()

    /**
     * Integer order matches date order because the year, month and day digits run from most to
     * least significant.
     */
    fun toDayKey(time: Long): Int = dayFormat.format(time).toInt()

    // Keeps only the days after the retention cutoff and before tomorrow.
    fun trimOldDays() {
        val cutoffCalendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, -retentionDays)
        }
        val cutoffKey = toDayKey(cutoffCalendar.timeInMillis)
        val endCalendar = Calendar.getInstance().apply {
            add(Calendar.DAY_OF_YEAR, 1)
        }
        val endKey = toDayKey(endCalendar.timeInMillis)
        dayCounts.keys.removeAll { it <= cutoffKey || it >= endKey }
    }
}
