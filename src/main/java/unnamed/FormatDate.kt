package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The day the time falls on, as a heading shows it (for example "Tuesday, December 15"). */
fun formatDate(timeInMillis: Long): String =
    SimpleDateFormat("EEEE, MMMM d", Locale.getDefault()).format(Date(timeInMillis))
