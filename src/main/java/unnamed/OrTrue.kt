package unnamed

/** A null Boolean counts as true. */
fun Boolean?.orTrue(): Boolean = this ?: true
