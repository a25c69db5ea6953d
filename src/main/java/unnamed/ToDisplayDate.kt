package unnamed

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** Epoch milliseconds as a short date, "Mar 5, 2021". */
fun Long.toDisplayDate(): String = SimpleDateFormat("MMM d, yyyy", Locale.US).format(Date(this))
