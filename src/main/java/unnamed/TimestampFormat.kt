package unnamed

import java.text.DateFormat
import java.util.Date

/** A millisecond timestamp as a medium date in the device locale, e.g. "Mar 3, 2024". */
fun Long.format(): String = DateFormat.getDateInstance(DateFormat.MEDIUM).format(Date(this))
