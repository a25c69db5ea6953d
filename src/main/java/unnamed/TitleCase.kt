package unnamed

import java.util.Locale

/** Each word with its first letter upper case and the rest lower case ("PAST SALE" -> "Past Sale"). */
fun String.toTitleCase(): String =
    split(" ").joinToString(" ") { word -> word.lowercase(Locale.US).replaceFirstChar { it.titlecase(Locale.US) } }
