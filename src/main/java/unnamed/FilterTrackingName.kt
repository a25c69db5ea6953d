package unnamed

/** The name analytics gives a collection's listing filter code: 0 interested, 1 not interested, 2 all. */
fun filterTrackingName(filterType: Int): String = when (filterType) {
    0 -> "interested"
    1 -> "not_interested"
    else -> "all"
}
