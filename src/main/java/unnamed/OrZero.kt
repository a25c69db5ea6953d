package unnamed

/** A null Int counts as 0. */
fun Int?.orZero(): Int = this ?: 0
