package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Dates of a contact's activity timeline, in the device's time zone: the day an activity belongs
 * to (a sortable key), the day's header title and the time of day shown on a row.
 */
object DateFormatting {
    private const val KEY_PATTERN = "yyyy-MM-dd"

    /** The day of [millis] as "2026-12-15". */
    fun toDateKey(millis: Long): String = SimpleDateFormat(KEY_PATTERN, Locale.US).format(Date(millis))

    /** A day key from toDateKey as the header shows it: "December 15, 2026". */
    fun toDateTitle(key: String): String {
        val day = SimpleDateFormat(KEY_PATTERN, Locale.US).parse(key) ?: return key
        return SimpleDateFormat("MMMM d, yyyy", Locale.US).format(day)
    }

    /** The time of day of [millis]: "3:05 PM". */
    fun toTimeString(millis: Long): String = SimpleDateFormat("h:mm a", Locale.US).format(Date(millis))
}
