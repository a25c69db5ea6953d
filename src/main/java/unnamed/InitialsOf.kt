package unnamed

/**
 * The initials of a display name: the first letter of its first word and, when there is more than
 * one word, of its last word, upper-cased ("Jane Q. Doe" gives "JD"). A null or blank name gives "".
 */
fun String?.initialsOf(): String {
    val words = this?.trim()?.split(Regex("\\s+"))?.filter { it.isNotEmpty() }.orEmpty()
    if (words.isEmpty()) return ""
    val first = words.first().take(1)
    val last = if (words.size > 1) words.last().take(1) else ""
    return (first + last).uppercase()
}
