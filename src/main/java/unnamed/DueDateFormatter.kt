package unnamed

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * A task's due date as its rows show it ("Tue, Dec 15, 2026"; "No due date" without one), and the
 * conversions to and from the date picker's selection, which is the chosen day at midnight UTC.
 */
object DueDateFormatter {
    private const val NO_DUE_DATE = "No due date"

    fun format(dueAt: Long?): String =
        if (dueAt == null || dueAt == 0L) NO_DUE_DATE
        else SimpleDateFormat("EEE, MMM d, yyyy", Locale.getDefault()).format(Date(dueAt))

    /** The day of the local time [localTime], at midnight UTC. */
    fun toPickerSelection(localTime: Long): Long {
        val local = Calendar.getInstance().apply { timeInMillis = localTime }
        return Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply {
            clear()
            set(local.get(Calendar.YEAR), local.get(Calendar.MONTH), local.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }

    /** The picked day ([selection], midnight UTC) at local midnight. */
    fun fromPickerSelection(selection: Long): Long {
        val utc = Calendar.getInstance(TimeZone.getTimeZone("UTC")).apply { timeInMillis = selection }
        return Calendar.getInstance().apply {
            clear()
            set(utc.get(Calendar.YEAR), utc.get(Calendar.MONTH), utc.get(Calendar.DAY_OF_MONTH))
        }.timeInMillis
    }
}
