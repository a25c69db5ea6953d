package unnamed

/** A deal the client declined, by id, and whether it is the one declined last. */
data class DeclinedDeal(
    val id: String,
    val isMostRecentlyDeclined: Boolean
)
