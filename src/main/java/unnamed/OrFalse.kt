package unnamed

/** A null Boolean counts as false. */
fun Boolean?.orFalse(): Boolean = this ?: false
