/*
 * Holds the body text, caption and optional content description for one card.
 */
package unnamed

data class CardInfo(
    val body: CharSequence,
    val caption: CharSequence,
    val contentDescription: CharSequence = "",
)
