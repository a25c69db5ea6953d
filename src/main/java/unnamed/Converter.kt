package unnamed

import java.text.SimpleDateFormat
import java.util.Locale

/** Dates as the contact forms show them. */
object Converter {
    /** A day written yyyy-MM-dd as M/d/yyyy ("2020-06-01" -> "6/1/2020"); text of another form comes back as it is. */
    fun formatDate(date: String): String =
        runCatching { SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date) }.getOrNull()
            ?.let { SimpleDateFormat("M/d/yyyy", Locale.US).format(it) } ?: date
}
