package unnamed

/** A null count counts as 0. */
fun Int?.orDefault(): Int = this ?: 0
