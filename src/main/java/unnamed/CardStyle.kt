package unnamed

/**
 * How a listings adapter draws its cards: the standard list card, the narrower card of a
 * horizontal carousel, the compact card with a save icon, or the full card.
 */
sealed class CardStyle {
    object Standard : CardStyle()
    object Carousel : CardStyle()

    sealed class Compact : CardStyle() {
        object SaveIcon : Compact()
    }

    sealed class Full : CardStyle() {
        object Default : Full()
    }
}
