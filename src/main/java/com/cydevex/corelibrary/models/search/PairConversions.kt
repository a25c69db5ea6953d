package com.cydevex.corelibrary.models.search

/** This value as a pair of an A and a B; null when it is no pair, or either side is of another type or null. */
inline fun <reified A, reified B> Any?.toPairOf(): Pair<A, B>? {
    val pair = this as? Pair<*, *> ?: return null
    val first = pair.first as? A ?: return null
    val second = pair.second as? B ?: return null
    return first to second
}

/** As [toPairOf], but a null first side is kept. */
inline fun <reified A, reified B> Any?.toPairOfNullable(): Pair<A?, B>? {
    val pair = this as? Pair<*, *> ?: return null
    val second = pair.second as? B ?: return null
    val first = pair.first ?: return null to second
    return (first as? A ?: return null) to second
}
