package unnamed

/** A saved search's name: not blank, and no control characters (line breaks, tabs). */
fun String.isValidSearchName(): Boolean = isNotBlank() && none { it.isISOControl() }
