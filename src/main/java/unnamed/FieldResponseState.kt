/*
 * Holds a title and its response text, both empty by default.
 */
package unnamed

data class FieldResponseState(
    val title: String = "",
    val response: String = "",
)
