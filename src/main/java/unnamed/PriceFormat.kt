package unnamed

import java.text.NumberFormat
import java.util.Locale

/** A price as whole units with grouping, e.g. 1250000.0 gives "1,250,000". */
fun Double.format(): String = NumberFormat.getIntegerInstance(Locale.US).format(this)
