package unnamed

/**
 * The photo size of a client listing card: the carousel's height in dp, and for [Shaped] rounded
 * top corners and square bottom ones (the card clips to that shape).
 */
sealed class ListingImageSize(val heightDp: Int) {
    object Shaped : ListingImageSize(200)
    object Standard : ListingImageSize(240)
    object Default : ListingImageSize(200)

    /** The values of the card's listingImageSize attribute: 0 shaped, 1 standard, else default. */
    object Style {
        fun of(value: Int): ListingImageSize = when (value) {
            0 -> Shaped
            1 -> Standard
            else -> Default
        }
    }
}
