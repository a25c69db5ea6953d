package unnamed

/**
 * An image reference as a loadable URL: protocol-relative references ("//host/path") get https,
 * other references are returned as they are.
 */
fun String.toImageUrl(): String = if (startsWith("//")) "https:$this" else this
