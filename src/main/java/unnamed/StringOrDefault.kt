package unnamed

/** A null string becomes the given default. */
fun String?.orDefault(default: String): String = this ?: default
