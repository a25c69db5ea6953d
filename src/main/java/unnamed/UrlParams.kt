package unnamed

/**
 * This URL without the query parameters [params] (each written "key=value"), ending with the
 * separator ("?" or "&") after which one more parameter can be appended.
 */
fun String.removeParams(params: List<String>): String {
    val base = substringBefore('?')
    val kept = substringAfter('?', "").split('&').filter { it.isNotEmpty() && it !in params }
    return base + "?" + kept.joinToString("") { "$it&" }
}
