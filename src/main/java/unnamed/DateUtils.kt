package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

/** Times (milliseconds) as the contact screens show them, in the device's time zone and locale. */
object DateUtils {
    fun toDate(timeInMillis: Long): Date = Date(timeInMillis)

    /** Equal for two times on the same calendar day (year * 1000 + day of year). */
    fun dayKey(timeInMillis: Long): Int {
        val calendar = Calendar.getInstance().apply { this.timeInMillis = timeInMillis }
        return calendar.get(Calendar.YEAR) * 1000 + calendar.get(Calendar.DAY_OF_YEAR)
    }

    /** The time of day, for example "3:05 PM". */
    fun formatTime(date: Date): String = SimpleDateFormat("h:mm a", Locale.getDefault()).format(date)

    /** The day without the year, for example "Dec 15". */
    fun formatWithoutYear(date: Date): String = SimpleDateFormat("MMM d", Locale.getDefault()).format(date)

    /** A day written as yyyy-MM-dd ("2025-12-15"), shown with its year ("Dec 15, 2025"). */
    fun formatDay(isoDay: String): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).parse(isoDay)?.let { formatWithYear(it.time) } ?: isoDay

    /** The day with the year, for example "Dec 15, 2025". */
    fun formatWithYear(timeInMillis: Long): String =
        SimpleDateFormat("MMM d, yyyy", Locale.getDefault()).format(Date(timeInMillis))

    /** The day with the year, with the time of day after it when [withTime] ("Dec 15, 2025 3:05 PM"). */
    fun formatDate(timeInMillis: Long, withTime: Boolean): String =
        if (withTime) formatWithYear(timeInMillis) + " " + formatTime(Date(timeInMillis)) else formatWithYear(timeInMillis)
}
