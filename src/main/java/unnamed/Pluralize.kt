package unnamed

/** The word with an "s" added unless count is exactly 1: " listing" gives " listings" for 0 or 2. */
fun String.pluralize(count: Int): String = if (count == 1) this else this + "s"
