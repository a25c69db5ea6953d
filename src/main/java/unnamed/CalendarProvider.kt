package unnamed

import java.util.Calendar

/** Days as the task screens count them, in the device's time zone. */
object CalendarProvider {
    /** Midnight at the start of today. */
    fun today(): Calendar = Calendar.getInstance().apply {
        set(Calendar.HOUR_OF_DAY, 0)
        set(Calendar.MINUTE, 0)
        set(Calendar.SECOND, 0)
        set(Calendar.MILLISECOND, 0)
    }
}
