package com.cydevex.corelibrary.extensions

import java.util.Calendar

/**
 * A picked calendar day as an instant: the bound of a date range a picker stands for decides
 * which end of the day it is (the start for a lower bound, the last millisecond for an upper one).
 */
class CompassDate {
    companion object {
        enum class Type { MIN, MAX }

        /** The day year/month/day (month from 0) in the device's time zone, as epoch milliseconds. */
        fun toMillis(type: Type, year: Int, month: Int, day: Int): Long = Calendar.getInstance().run {
            clear()
            set(year, month, day)
            if (type == Type.MAX) add(Calendar.DAY_OF_MONTH, 1)
            timeInMillis - if (type == Type.MAX) 1 else 0
        }
    }
}
