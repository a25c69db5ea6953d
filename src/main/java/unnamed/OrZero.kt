package unnamed

/** A null Int counts as 0. */
fun Int?.orZero(): Int = this ?: 0

/** A null Double counts as 0.0. */
fun Double?.orZero(): Double = this ?: 0.0

fun Long?.valueOrZero(): Long = this ?: 0L
