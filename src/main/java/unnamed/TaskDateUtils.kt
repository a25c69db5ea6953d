package unnamed

import java.util.Calendar
import java.util.concurrent.TimeUnit

/** Due dates (milliseconds) compared by calendar day, in the device's time zone. */
object TaskDateUtils {
    /** [time] moved by [days] days, at the same time of day. */
    fun addDays(time: Long, days: Int): Long = Calendar.getInstance().apply {
        timeInMillis = time
        add(Calendar.DAY_OF_YEAR, days)
    }.timeInMillis

    /** Whole days from the day of [from] to the day of [to] (negative when [to] is earlier). */
    fun daysBetween(from: Long, to: Long): Long {
        val start = startOfDay(from)
        val end = startOfDay(to)
        // rounded, so a day that is 23 or 25 hours long (daylight saving) still counts as one
        return Math.round((end - start).toDouble() / TimeUnit.DAYS.toMillis(1))
    }

    fun isToday(time: Long?): Boolean = time != null && time != 0L &&
        daysBetween(CalendarProvider.today().timeInMillis, time) == 0L

    fun isTomorrow(time: Long?): Boolean = time != null && time != 0L &&
        daysBetween(CalendarProvider.today().timeInMillis, time) == 1L

    private fun startOfDay(time: Long): Long = Calendar.getInstance().apply {
        timeInMillis = time
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }.timeInMillis
}
