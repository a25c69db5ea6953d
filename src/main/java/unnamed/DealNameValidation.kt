package unnamed

/** A deal name holds some text and stays on one line (no control characters such as line breaks). */
fun isValidDealName(name: String): Boolean = name.isNotBlank() && name.none { it.isISOControl() }
